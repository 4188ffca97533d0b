// Stand-in for the ad SDK's holder of its flag reader.
package b.b.b.a.e.a;

public final class wf2 {
    public static final wf2 j = new wf2();

    public final s f = new s();
}
