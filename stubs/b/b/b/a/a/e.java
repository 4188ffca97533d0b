// Stand-in for the ad SDK's ad request, made from its builder.
package b.b.b.a.a;

public final class e {
    public e(a_2 builder, Object unused) {
    }

    /** The ad request's builder. */
    public static final class a_2 {
    }
}
