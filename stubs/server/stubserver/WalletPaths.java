// Wallet accounts, their transactions and SCC cards.
package stubserver;

class WalletPaths {

    static void register(StubServer server) throws Exception {
    }
}
