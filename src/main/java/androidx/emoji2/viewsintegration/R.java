package androidx.emoji2.viewsintegration;

public final class R {
    private R() {
    }
}
