package kotlinx.coroutines;

public final class d_2 {
    /**
     * Both overloads pass their arguments unchanged to e_2, including mask and marker.
     */
    public static c1 b(c0 scope, kotlin.s.g_2 context, e0 start, kotlin.u.b.p block, int mask, Object marker) {
        return e_2.b(scope, context, start, block, mask, marker);
    }

    public static final c1 a(c0 scope, kotlin.s.g_2 context, e0 start,
            kotlin.u.b.p<? super c0, ? super kotlin.s.d_2<? super kotlin.p>, ? extends Object> block) {
        return e_2.a(scope, context, start, block);
    }
}
