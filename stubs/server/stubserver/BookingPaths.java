// Car types, fares and prices, bookings and their drivers; /stub/driver/... moves a booking as the driver's phone does.
package stubserver;

class BookingPaths {

    static void register(StubServer server) throws Exception {
    }
}
