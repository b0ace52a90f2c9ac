package mms.net.mmnews.mya.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Paths;

import graph.GraphApiStub;

import org.junit.Test;

public class UtilsTest {

    private static final String FEED = "https://graph.facebook.com/191574990881009/feed?access_token=YOUR_APP_ID|YOUR_APP_SECRET&limit=20&fields=id,type,from,link,message,updated_time,full_picture";

    @Test
    public void getJSONStringReachesTheSetOriginAndIsNullWhenTheRequestFails() throws Exception {
        GraphApiStub stub = new GraphApiStub(0, Paths.get("stubs/pictures"));
        stub.start();
        System.setProperty(Utils.GRAPH_ORIGIN_PROPERTY, stub.origin());
        try {
            assertEquals("{\"data\":[]}", Utils.getJSONString(FEED));
            assertNull(Utils.getJSONString(stub.origin() + "/no-such-picture.png"));
        } finally {
            stub.stop();
        }
        assertNull(Utils.getJSONString(FEED));
    }
}
