/*
 * Static a builds a d_2 from block, receiver and completion through G7.b_2.a then G7.b_2.b, and
 * resumes it once with o_2.a(u_2.a).
 */
package F7;

import B7.o_2;
import B7.u_2;

import N7.p_2;

import O7.l_2;

public abstract class f_2 {
    public static final void a(p_2 block, Object receiver, d_2 completion) {
        l_2.f(block, "<this>");
        l_2.f(completion, "completion");
        d_2 intercepted = G7.b_2.b(G7.b_2.a(block, receiver, completion));
        o_2.a_2 companion = o_2.b;
        intercepted.resumeWith(o_2.a(u_2.a));
    }
}
