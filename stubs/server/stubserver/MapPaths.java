// The map services the app calls: VietBanDo (search, what is here, geocoding, route) and Google geocode and Places autocomplete, over the places in stubs/data.
package stubserver;

class MapPaths {

    static void register(StubServer server) throws Exception {
    }
}
