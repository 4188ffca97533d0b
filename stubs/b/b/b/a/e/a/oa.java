// Stand-in for the ad SDK's mediation adapter creator.
package b.b.b.a.e.a;

public final class oa {
}
