// Notifications and the pictures they link.
package stubserver;

class NotificationPaths {

    static void register(StubServer server) throws Exception {
    }
}
