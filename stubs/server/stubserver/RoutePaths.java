// Fixed-route fares, special points and fare pictures.
package stubserver;

class RoutePaths {

    static void register(StubServer server) throws Exception {
    }
}
