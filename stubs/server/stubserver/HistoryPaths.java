// Trip history of each user (finished bookings), ratings of the drivers and their pictures.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HistoryPaths {

    /** Each user's finished trips, with the keys of the app's HistoryDataModel. */
    private static final Map<String, List<JsonObject>> trips = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
    }

    /** A booking of that user has finished: it becomes a trip in the history. */
    public static void recordTrip(String phone, JsonObject trip) {
        trips.computeIfAbsent(phone, p -> new ArrayList<>()).add(trip);
    }
}
