// Stand-in for Compose's layout (a UI toolkit, not rebuilt here): scopes, arrangements and
// measure policies are inert values.
package F

object u_2
class t_2
class O_2

object i {
    val a = Any()
    val c = Any()
}

object r_2 {
    fun a(arrangement: Any, alignment: Any, composer: U.o_2, changed: Int) = t_2()
}

object M_2 {
    fun a(arrangement: Any, alignment: Any, composer: U.o_2, changed: Int) = O_2()
}

object P_2 {
    fun a(): P_2 = this
    fun d(weight: Any): h0.m = h0.j_2.i
}

object n_2 {
    fun d(alignment: h0.e_2, propagateMinConstraints: Boolean) = E0.C_2()
}
