// Stand-ins for the 315 obfuscated ML Kit proto classes that app.startup.StartupRegistry.registerEncoders pairs;
// they exist nowhere: 158 message classes (used only as X::class.java) and 157 encoder singletons (used only
// as X.a). InstanceKey and CachedInstance at the end are NavHelper.kt's cache types.
package app.nav

class a0_2
class a1_2
class a8
class a9
class aa
class ab
class ac
class b0_2
class b1
class b8
class b9
class ba
class bb
class bc
class c0_2
class c1_2
class c8
class c9
class ca
class cb
class d0_2
class d1_2
class d8
class d9
class da
class db
class dc
class e0_2
class e1_2
class e8
class e9
class ea
class eb
class ec
class f0_2
class f1_2
class f8
class fa
class fb
class g0_2
class g8
class ga
class gb
class h0_2
class h8
class h9
class ha
class hb
class i0_2
class i7_2
class i8
class i9
class ia
class ib
class j0_2
class j7_2
class j8
class j9
class ja
class jb
class k0_2
class k7_2
class k8
class k9
class ka
class kb
class l0_2
class l7_2
class l8
class l9
class la
class lb
class m0_2
class m7_2
class m8
class m9
class ma
class mb
class n0_2
class n7_2
class n8
class n9
class na
class nb
class o0_2
class o7
class o8
class o9
class oa
class ob
class p0_2
class p7_2
class p8
class p9
class pa
class pb
class q0_2
class q7_2
class q8
class q9
class qa
class qb
class r0_2
class r7_2
class r8
class r9
class ra
class rb
class s0_2
class s7_2
class s8
class s9
class sa
class sb
class t0_2
class t7_2
class t8
class t9
class ta
class tb
class u0_2
class u7_2
class u8
class u9
class ua
class ub
class v0_2
class v7_2
class v9
class va
class vb
class w0_2
class w7
class w9
class w_2
class wa
class wb
class x0_2
class x7
class x8
class x9
class x_2
class xa
class xb
class y0_2
class y7
class y8
class y9
class y_2
class ya
class yb
class z0_2
class z7
class z8
class z9
class z_2
class za
class zb

object a2_2 { val a: Any = this }
object a3_2 { val a: Any = this }
object a4_2 { val a: Any = this }
object a5_2 { val a: Any = this }
object a6_2 { val a: Any = this }
object a7_2 { val a: Any = this }
object b2_2 { val a: Any = this }
object b3_2 { val a: Any = this }
object b4_2 { val a: Any = this }
object b5_2 { val a: Any = this }
object b6_2 { val a: Any = this }
object b7_2 { val a: Any = this }
object c2_2 { val a: Any = this }
object c3_2 { val a: Any = this }
object c4_2 { val a: Any = this }
object c5_2 { val a: Any = this }
object c6_2 { val a: Any = this }
object c7_2 { val a: Any = this }
object d2_2 { val a: Any = this }
object d3_2 { val a: Any = this }
object d4_2 { val a: Any = this }
object d5_2 { val a: Any = this }
object d6_2 { val a: Any = this }
object d7_2 { val a: Any = this }
object e2_2 { val a: Any = this }
object e3_2 { val a: Any = this }
object e4_2 { val a: Any = this }
object e5_2 { val a: Any = this }
object e6_2 { val a: Any = this }
object e7_2 { val a: Any = this }
object f2_2 { val a: Any = this }
object f3_2 { val a: Any = this }
object f4_2 { val a: Any = this }
object f5_2 { val a: Any = this }
object f6_2 { val a: Any = this }
object f7_2 { val a: Any = this }
object g1_2 { val a: Any = this }
object g2_2 { val a: Any = this }
object g3_2 { val a: Any = this }
object g4_2 { val a: Any = this }
object g5_2 { val a: Any = this }
object g6_2 { val a: Any = this }
object g7_2 { val a: Any = this }
object h1_2 { val a: Any = this }
object h2_2 { val a: Any = this }
object h3_2 { val a: Any = this }
object h4_2 { val a: Any = this }
object h5_2 { val a: Any = this }
object h6_2 { val a: Any = this }
object h7_2 { val a: Any = this }
object i1 { val a: Any = this }
object i2_2 { val a: Any = this }
object i3_2 { val a: Any = this }
object i4_2 { val a: Any = this }
object i5_2 { val a: Any = this }
object i6_2 { val a: Any = this }
object j1_2 { val a: Any = this }
object j2_2 { val a: Any = this }
object j3_2 { val a: Any = this }
object j4_2 { val a: Any = this }
object j5_2 { val a: Any = this }
object j6_2 { val a: Any = this }
object k1_2 { val a: Any = this }
object k2_2 { val a: Any = this }
object k3 { val a: Any = this }
object k4_2 { val a: Any = this }
object k5_2 { val a: Any = this }
object k6_2 { val a: Any = this }
object l1_2 { val a: Any = this }
object l2_2 { val a: Any = this }
object l3_2 { val a: Any = this }
object l4_2 { val a: Any = this }
object l5_2 { val a: Any = this }
object l6_2 { val a: Any = this }
object m1_2 { val a: Any = this }
object m2_2 { val a: Any = this }
object m3_2 { val a: Any = this }
object m4_2 { val a: Any = this }
object m5_2 { val a: Any = this }
object m6_2 { val a: Any = this }
object n1_2 { val a: Any = this }
object n2_2 { val a: Any = this }
object n3_2 { val a: Any = this }
object n4_2 { val a: Any = this }
object n5_2 { val a: Any = this }
object n6_2 { val a: Any = this }
object o1_2 { val a: Any = this }
object o2_2 { val a: Any = this }
object o3_2 { val a: Any = this }
object o4_2 { val a: Any = this }
object o5_2 { val a: Any = this }
object o6_2 { val a: Any = this }
object p1_2 { val a: Any = this }
object p2_2 { val a: Any = this }
object p3_2 { val a: Any = this }
object p4_2 { val a: Any = this }
object p5_2 { val a: Any = this }
object p6_2 { val a: Any = this }
object q1_2 { val a: Any = this }
object q2_2 { val a: Any = this }
object q3_2 { val a: Any = this }
object q4_2 { val a: Any = this }
object q5_2 { val a: Any = this }
object q6_2 { val a: Any = this }
object r1_2 { val a: Any = this }
object r2_2 { val a: Any = this }
object r3_2 { val a: Any = this }
object r4_2 { val a: Any = this }
object r5_2 { val a: Any = this }
object r6_2 { val a: Any = this }
object s1_2 { val a: Any = this }
object s2_2 { val a: Any = this }
object s3_2 { val a: Any = this }
object s4_2 { val a: Any = this }
object s5_2 { val a: Any = this }
object s6_2 { val a: Any = this }
object t1_2 { val a: Any = this }
object t2_2 { val a: Any = this }
object t3_2 { val a: Any = this }
object t4_2 { val a: Any = this }
object t5_2 { val a: Any = this }
object t6_2 { val a: Any = this }
object u1_2 { val a: Any = this }
object u2_2 { val a: Any = this }
object u3_2 { val a: Any = this }
object u4_2 { val a: Any = this }
object u5_2 { val a: Any = this }
object u6_2 { val a: Any = this }
object v1_2 { val a: Any = this }
object v2_2 { val a: Any = this }
object v3_2 { val a: Any = this }
object v4_2 { val a: Any = this }
object v5_2 { val a: Any = this }
object v6_2 { val a: Any = this }
object w1_2 { val a: Any = this }
object w2_2 { val a: Any = this }
object w3 { val a: Any = this }
object w4_2 { val a: Any = this }
object w5_2 { val a: Any = this }
object w6_2 { val a: Any = this }
object x1_2 { val a: Any = this }
object x2_2 { val a: Any = this }
object x3_2 { val a: Any = this }
object x4_2 { val a: Any = this }
object x5_2 { val a: Any = this }
object x6_2 { val a: Any = this }
object y1_2 { val a: Any = this }
object y2_2 { val a: Any = this }
object y3_2 { val a: Any = this }
object y4_2 { val a: Any = this }
object y5_2 { val a: Any = this }
object y6_2 { val a: Any = this }
object z1_2 { val a: Any = this }
object z2_2 { val a: Any = this }
object z4_2 { val a: Any = this }
object z5_2 { val a: Any = this }
object z6_2 { val a: Any = this }

// InstanceKey and CachedInstance: the key and value types of app/nav/NavHelper.kt's instance cache.
class InstanceKey

class CachedInstance
