// Saved addresses of each user (issues: addresses).
package stubserver;

class AddressPaths {

    static void register(StubServer server) throws Exception {
    }
}
