// Changing a user's profile and avatar.
package stubserver;

class ProfilePaths {

    static void register(StubServer server) throws Exception {
    }
}
