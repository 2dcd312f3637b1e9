/*
 * StartupRegistry gathers many unrelated single-method implementations into one class with no
 * instance fields, so the six companion instances behave identically. Most bodies are small:
 * logging a failed task or module request, choosing a KeyFactory with or without a provider,
 * casting to ByteArray, building a result from a version check, or doing nothing.
 * getOrCreateHelper keeps one cached wrapper per holder and rebuilds it when the database passed
 * in differs. getBluetoothAdapter holds a lock shared through ScanConstants, picks a lookup by API
 * level and throws on any null. registerEncoders forwards a long, fixed list of class and
 * companion-value pairs to a config object.
 */
package app.startup

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Log

import com.google.android.gms.internal.measurement.z3_2

import bluetooth.ScanConstants

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider

import app.nav.a0_2
import app.nav.a1_2
import app.nav.a2_2
import app.nav.a3_2
import app.nav.a4_2
import app.nav.a5_2
import app.nav.a6_2
import app.nav.a7_2
import app.nav.a8
import app.nav.a9
import app.nav.aa
import app.nav.ab
import app.nav.ac
import app.nav.b0_2
import app.nav.b1
import app.nav.b2_2
import app.nav.b3_2
import app.nav.b4_2
import app.nav.b5_2
import app.nav.b6_2
import app.nav.b7_2
import app.nav.b8
import app.nav.b9
import app.nav.ba
import app.nav.bb
import app.nav.bc
import app.nav.c0_2
import app.nav.c1_2
import app.nav.c2_2
import app.nav.c3_2
import app.nav.c4_2
import app.nav.c5_2
import app.nav.c6_2
import app.nav.c7_2
import app.nav.c8
import app.nav.c9
import app.nav.ca
import app.nav.cb
import app.nav.d0_2
import app.nav.d1_2
import app.nav.d2_2
import app.nav.d3_2
import app.nav.d4_2
import app.nav.d5_2
import app.nav.d6_2
import app.nav.d7_2
import app.nav.d8
import app.nav.d9
import app.nav.da
import app.nav.db
import app.nav.dc
import app.nav.e0_2
import app.nav.e1_2
import app.nav.e2_2
import app.nav.e3_2
import app.nav.e4_2
import app.nav.e5_2
import app.nav.e6_2
import app.nav.e7_2
import app.nav.e8
import app.nav.e9
import app.nav.ea
import app.nav.eb
import app.nav.ec
import app.nav.f0_2
import app.nav.f1_2
import app.nav.f2_2
import app.nav.f3_2
import app.nav.f4_2
import app.nav.f5_2
import app.nav.f6_2
import app.nav.f7_2
import app.nav.f8
import app.nav.fa
import app.nav.fb
import app.nav.g0_2
import app.nav.g1_2
import app.nav.g2_2
import app.nav.g3_2
import app.nav.g4_2
import app.nav.g5_2
import app.nav.g6_2
import app.nav.g7_2
import app.nav.g8
import app.nav.ga
import app.nav.gb
import app.nav.h0_2
import app.nav.h1_2
import app.nav.h2_2
import app.nav.h3_2
import app.nav.h4_2
import app.nav.h5_2
import app.nav.h6_2
import app.nav.h7_2
import app.nav.h8
import app.nav.h9
import app.nav.ha
import app.nav.hb
import app.nav.i0_2
import app.nav.i1
import app.nav.i2_2
import app.nav.i3_2
import app.nav.i4_2
import app.nav.i5_2
import app.nav.i6_2
import app.nav.i7_2
import app.nav.i8
import app.nav.i9
import app.nav.ia
import app.nav.ib
import app.nav.j0_2
import app.nav.j1_2
import app.nav.j2_2
import app.nav.j3_2
import app.nav.j4_2
import app.nav.j5_2
import app.nav.j6_2
import app.nav.j7_2
import app.nav.j8
import app.nav.j9
import app.nav.ja
import app.nav.jb
import app.nav.k0_2
import app.nav.k1_2
import app.nav.k2_2
import app.nav.k3
import app.nav.k4_2
import app.nav.k5_2
import app.nav.k6_2
import app.nav.k7_2
import app.nav.k8
import app.nav.k9
import app.nav.ka
import app.nav.kb
import app.nav.l0_2
import app.nav.l1_2
import app.nav.l2_2
import app.nav.l3_2
import app.nav.l4_2
import app.nav.l5_2
import app.nav.l6_2
import app.nav.l7_2
import app.nav.l8
import app.nav.l9
import app.nav.la
import app.nav.lb
import app.nav.m0_2
import app.nav.m1_2
import app.nav.m2_2
import app.nav.m3_2
import app.nav.m4_2
import app.nav.m5_2
import app.nav.m6_2
import app.nav.m7_2
import app.nav.m8
import app.nav.m9
import app.nav.ma
import app.nav.mb
import app.nav.n0_2
import app.nav.n1_2
import app.nav.n2_2
import app.nav.n3_2
import app.nav.n4_2
import app.nav.n5_2
import app.nav.n6_2
import app.nav.n7_2
import app.nav.n8
import app.nav.n9
import app.nav.na
import app.nav.nb
import app.nav.o0_2
import app.nav.o1_2
import app.nav.o2_2
import app.nav.o3_2
import app.nav.o4_2
import app.nav.o5_2
import app.nav.o6_2
import app.nav.o7
import app.nav.o8
import app.nav.o9
import app.nav.oa
import app.nav.ob
import app.nav.p0_2
import app.nav.p1_2
import app.nav.p2_2
import app.nav.p3_2
import app.nav.p4_2
import app.nav.p5_2
import app.nav.p6_2
import app.nav.p7_2
import app.nav.p8
import app.nav.p9
import app.nav.pa
import app.nav.pb
import app.nav.q0_2
import app.nav.q1_2
import app.nav.q2_2
import app.nav.q3_2
import app.nav.q4_2
import app.nav.q5_2
import app.nav.q6_2
import app.nav.q7_2
import app.nav.q8
import app.nav.q9
import app.nav.qa
import app.nav.qb
import app.nav.r0_2
import app.nav.r1_2
import app.nav.r2_2
import app.nav.r3_2
import app.nav.r4_2
import app.nav.r5_2
import app.nav.r6_2
import app.nav.r7_2
import app.nav.r8
import app.nav.r9
import app.nav.ra
import app.nav.rb
import app.nav.s0_2
import app.nav.s1_2
import app.nav.s2_2
import app.nav.s3_2
import app.nav.s4_2
import app.nav.s5_2
import app.nav.s6_2
import app.nav.s7_2
import app.nav.s8
import app.nav.s9
import app.nav.sa
import app.nav.sb
import app.nav.t0_2
import app.nav.t1_2
import app.nav.t2_2
import app.nav.t3_2
import app.nav.t4_2
import app.nav.t5_2
import app.nav.t6_2
import app.nav.t7_2
import app.nav.t8
import app.nav.t9
import app.nav.ta
import app.nav.tb
import app.nav.u0_2
import app.nav.u1_2
import app.nav.u2_2
import app.nav.u3_2
import app.nav.u4_2
import app.nav.u5_2
import app.nav.u6_2
import app.nav.u7_2
import app.nav.u8
import app.nav.u9
import app.nav.ua
import app.nav.ub
import app.nav.v0_2
import app.nav.v1_2
import app.nav.v2_2
import app.nav.v3_2
import app.nav.v4_2
import app.nav.v5_2
import app.nav.v6_2
import app.nav.v7_2
import app.nav.v9
import app.nav.va
import app.nav.vb
import app.nav.w0_2
import app.nav.w1_2
import app.nav.w2_2
import app.nav.w3
import app.nav.w4_2
import app.nav.w5_2
import app.nav.w6_2
import app.nav.w7
import app.nav.w9
import app.nav.w_2
import app.nav.wa
import app.nav.wb
import app.nav.x0_2
import app.nav.x1_2
import app.nav.x2_2
import app.nav.x3_2
import app.nav.x4_2
import app.nav.x5_2
import app.nav.x6_2
import app.nav.x7
import app.nav.x8
import app.nav.x9
import app.nav.x_2
import app.nav.xa
import app.nav.xb
import app.nav.y0_2
import app.nav.y1_2
import app.nav.y2_2
import app.nav.y3_2
import app.nav.y4_2
import app.nav.y5_2
import app.nav.y6_2
import app.nav.y7
import app.nav.y8
import app.nav.y9
import app.nav.y_2
import app.nav.ya
import app.nav.yb
import app.nav.z0_2
import app.nav.z1_2
import app.nav.z2_2
import app.nav.z4_2
import app.nav.z5_2
import app.nav.z6_2
import app.nav.z7
import app.nav.z8
import app.nav.z9
import app.nav.z_2
import app.nav.za
import app.nav.zb

import app.coroutine.h_2

import z2.j_2

/**
 * Shared implementation of several small callbacks, providers and helpers.
 */
open class StartupRegistry() : x0.d_2, r1.b_2, n2.e_2, d4.b_2, z2.b_2, z3_2, h_2, k4.g_2, z2.f_2, m1.d_2 {

    /**
     * The argument is discarded, so an instance built this way is indistinguishable from one made
     * by the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") value: Any?) : this()

    /**
     * Each of the six fields below calls the constructor separately, so they are distinct objects:
     * they act the same, but an identity comparison between any two of them is false.
     */
    companion object {
        // @JvmField makes each instance a plain static field for Java callers, read without a
        // getter.
        @JvmField
        val INSTANCE = StartupRegistry()

        @JvmField
        val DEFAULT = StartupRegistry()

        @JvmField
        val SHARED = StartupRegistry()

        @JvmField
        val COMMON = StartupRegistry()

        @JvmField
        val GLOBAL = StartupRegistry()

        @JvmField
        val MAIN = StartupRegistry()

        // The holder's l slot is the only cache. Trace: first call with database A finds l null,
        // builds a wrapper for A and stores it; a second call with A returns that same wrapper
        // when its k equals A; a call with database B fails the comparison, builds a new wrapper
        // and overwrites l, so the wrapper for A is no longer reachable through this holder. The
        // cast throws ClassCastException if l holds an object of another type.
        @JvmStatic
        fun getOrCreateHelper(refHolder: l5.c_2, sqLiteDatabase: SQLiteDatabase): f1.c_2 {
            // Reuses the cached wrapper unless it is missing or wraps another database.
            val helper = refHolder.l as f1.c_2?
            return if (helper == null || helper.k != sqLiteDatabase) {
                // also stores the new wrapper in the holder before it is returned, so the very
                // next call already sees it in l.
                f1.c_2(sqLiteDatabase).also { refHolder.l = it }
            } else {
                helper
            }
        }
    }

    /**
     * The body is empty, so the flag is ignored and calling this changes nothing.
     */
    fun setLoggingEnabled(enabled: Boolean) {
    }

    /**
     * Empty like setLoggingEnabled: the argument has no effect on any other method here.
     */
    fun setRetryEnabled(enabled: Boolean) {
    }

    /**
     * Only checks task.g(); when that returns false the result of task.e() is logged as the
     * throwable. Either way nothing is thrown and the caller always receives null.
     */
    override fun c(task: j_2): Any? {
        if (!task.g()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.e())
        }
        return null
    }

    /**
     * Suspends until the guard is taken. lock(null) runs before the try and unlock(null) runs in finally,
     * so unlock is called exactly once for every lock that returned, including when one of the null checks
     * throws. A failure inside lock(null) itself never reaches unlock.
     */
    suspend fun getBluetoothAdapter(context: Context): BluetoothAdapter {
        // The lock comes from ScanConstants rather than from this instance, so calls through any
        // StartupRegistry instance, or any other code using that lock, run one at a time.
        val mutex = ScanConstants.mutex
        mutex.lock(null)
        try {
            val adapter: BluetoothAdapter?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager = context.getSystemService(BluetoothManager::class.java)
                // A null manager is logged and turned into a plain Exception; the finally block
                // still releases the lock before the exception leaves the method.
                if (manager == null) {
                    val tagSource = ScanConstants.logTag
                    Log.e(tagSource.tag, "get(Context): BluetoothManager is null")
                    // The message repeats the tag from ScanConstants.logTag so the thrown text matches the
                    // logged line.
                    throw Exception("${tagSource.tag}: get(Context): BluetoothManager is null")
                }
                // The manager's adapter can be null, for example on a device without Bluetooth,
                // which is why the check below covers this branch too.
                adapter = manager.adapter
            } else {
                adapter = BluetoothAdapter.getDefaultAdapter()
                // String templating prints the adapter's toString, or the word null, at verbose
                // level before the null check rejects a missing adapter.
                Log.v(ScanConstants.logTag.tag, "get(Context): android ver < 23, BluetoothAdapter: $adapter")
            }
            // One check serves both branches, so a missing adapter fails the same way whichever
            // lookup produced it, with the message built like the manager failure above.
            if (adapter == null) {
                val tagSource = ScanConstants.logTag
                Log.e(tagSource.tag, "get(Context): BluetoothAdapter is null")
                throw Exception("${tagSource.tag}: get(Context): BluetoothAdapter is null")
            }
            // Returning from inside try still runs the finally block, so the lock is released
            // before the caller gets the adapter.
            return adapter
        } finally {
            // Passes the same null owner that lock received, keeping the lock and unlock calls
            // matched.
            mutex.unlock(null)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun d(s: String, provider: Provider?): Any? {
        // With a null provider the default provider lookup is used; otherwise only the given
        // provider is asked. For example d("RSA", null) is KeyFactory.getInstance("RSA").
        return if (provider == null) KeyFactory.getInstance(s) else KeyFactory.getInstance(s, provider)
    }

    /**
     * Never returns: every call throws an IllegalStateException that carries no message.
     */
    override fun a(): Any? {
        throw IllegalStateException()
    }

    override fun b(value: Any?): Any? {
        // A checked cast: null comes back as null, a ByteArray comes back as the same object, and
        // a value of any other type throws ClassCastException.
        return value as ByteArray?
    }

    /**
     * Calls versions.g exactly once, always with false as the last argument, and derives both
     * result fields from that one value.
     */
    override fun i(context: Context, s: String, versions: n2.c_2): n2.d_2 {
        return n2.d_2().also { result ->
            val errorCode = versions.g(context, s, false)
            // The raw code from versions.g is kept as is in b.
            result.b = errorCode
            // c only records whether the code was nonzero: g returning 2 gives b = 2 and c = 1,
            // while g returning 0 gives b = 0 and c = 0.
            result.c = if (errorCode != 0) 1 else 0
        }
    }

    override fun e(reason: Exception) {
        // The failure is logged with its exception but not rethrown, so the caller continues
        // normally.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", reason)
    }

    // ---- Serialization ------------------------------------------------------

    fun registerEncoders(config: a5.a_2) {
        // Each call hands config.a a class literal and the a value of a matching companion type,
        // one call per pair, in exactly the order written; the method has no return value and no
        // guard, so calling it twice repeats every call.
        config.a(
            x8::class.java,
            i4_2.a
        )
        config.a(
            jb::class.java,
            y6_2.a
        )
        config.a(
            y8::class.java,
            j4_2.a
        )
        config.a(
            b9::class.java,
            l4_2.a
        )
        config.a(
            z8::class.java,
            k4_2.a
        )
        config.a(
            a9::class.java,
            m4_2.a
        )
        config.a(
            b8::class.java,
            k3.a
        )
        config.a(
            a8::class.java,
            j3_2.a
        )
        config.a(
            p8::class.java,
            b4_2.a
        )
        config.a(
            fb::class.java,
            q6_2.a
        )
        config.a(
            z7::class.java,
            i3_2.a
        )
        config.a(
            y7::class.java,
            h3_2.a
        )
        config.a(
            w9::class.java,
            h5_2.a
        )
        config.a(
            ec::class.java,
            u3_2.a
        )
        config.a(
            l8::class.java,
            x3_2.a
        )
        config.a(
            j8::class.java,
            t3_2.a
        )
        config.a(
            x9::class.java,
            i5_2.a
        )
        config.a(
            cb::class.java,
            n6_2.a
        )
        config.a(
            db::class.java,
            o6_2.a
        )
        config.a(
            bb::class.java,
            m6_2.a
        )
        config.a(
            h9::class.java,
            s4_2.a
        )
        config.a(
            dc::class.java,
            r2_2.a
        )
        config.a(
            i9::class.java,
            t4_2.a
        )
        config.a(
            fa::class.java,
            q5_2.a
        )
        config.a(
            ia::class.java,
            t5_2.a
        )
        config.a(
            ha::class.java,
            s5_2.a
        )
        config.a(
            ga::class.java,
            r5_2.a
        )
        config.a(
            ra::class.java,
            c6_2.a
        )
        config.a(
            sa::class.java,
            d6_2.a
        )
        config.a(
            ua::class.java,
            f6_2.a
        )
        config.a(
            ta::class.java,
            e6_2.a
        )
        config.a(
            e9::class.java,
            r4_2.a
        )
        config.a(
            va::class.java,
            g6_2.a
        )
        config.a(
            wa::class.java,
            h6_2.a
        )
        config.a(
            xa::class.java,
            i6_2.a
        )
        config.a(
            ya::class.java,
            j6_2.a
        )
        config.a(
            ab::class.java,
            k6_2.a
        )
        config.a(
            za::class.java,
            l6_2.a
        )
        config.a(
            qa::class.java,
            y5_2.a
        )
        config.a(
            t8::class.java,
            g4_2.a
        )
        config.a(
            oa::class.java,
            a6_2.a
        )
        config.a(
            na::class.java,
            z5_2.a
        )
        config.a(
            pa::class.java,
            b6_2.a
        )
        config.a(
            eb::class.java,
            p6_2.a
        )
        config.a(
            pb::class.java,
            e7_2.a
        )
        config.a(
            n7_2::class.java,
            w2_2.a
        )
        config.a(
            l7_2::class.java,
            u2_2.a
        )
        config.a(
            k7_2::class.java,
            t2_2.a
        )
        config.a(
            m7_2::class.java,
            v2_2.a
        )
        config.a(
            p7_2::class.java,
            y2_2.a
        )
        config.a(
            o7::class.java,
            x2_2.a
        )
        config.a(
            q7_2::class.java,
            z2_2.a
        )
        config.a(
            r7_2::class.java,
            a3_2.a
        )
        config.a(
            s7_2::class.java,
            b3_2.a
        )
        config.a(
            t7_2::class.java,
            c3_2.a
        )
        config.a(
            u7_2::class.java,
            d3_2.a
        )
        config.a(
            d1_2::class.java,
            n2_2.a
        )
        config.a(
            f1_2::class.java,
            p2_2.a
        )
        config.a(
            e1_2::class.java,
            o2_2.a
        )
        config.a(
            r8::class.java,
            e4_2.a
        )
        config.a(
            c8::class.java,
            l3_2.a
        )
        config.a(
            y_2::class.java,
            h1_2.a
        )
        config.a(
            x_2::class.java,
            i1.a
        )
        config.a(
            h8::class.java,
            r3_2.a
        )
        config.a(
            a0_2::class.java,
            j1_2.a
        )
        config.a(
            z_2::class.java,
            k1_2.a
        )
        config.a(
            m0_2::class.java,
            v1_2.a
        )
        config.a(
            l0_2::class.java,
            w1_2.a
        )
        config.a(
            c0_2::class.java,
            l1_2.a
        )
        config.a(
            b0_2::class.java,
            m1_2.a
        )
        config.a(
            s0_2::class.java,
            b2_2.a
        )
        config.a(
            r0_2::class.java,
            c2_2.a
        )
        config.a(
            w0_2::class.java,
            f2_2.a
        )
        config.a(
            v0_2::class.java,
            g2_2.a
        )
        config.a(
            c1_2::class.java,
            l2_2.a
        )
        config.a(
            b1::class.java,
            m2_2.a
        )
        config.a(
            y0_2::class.java,
            h2_2.a
        )
        config.a(
            x0_2::class.java,
            i2_2.a
        )
        config.a(
            a1_2::class.java,
            j2_2.a
        )
        config.a(
            z0_2::class.java,
            k2_2.a
        )
        config.a(
            xb::class.java,
            t6_2.a
        )
        config.a(
            qb::class.java,
            m3_2.a
        )
        config.a(
            ub::class.java,
            q4_2.a
        )
        config.a(
            tb::class.java,
            p4_2.a
        )
        config.a(
            rb::class.java,
            v3_2.a
        )
        config.a(
            wb::class.java,
            s6_2.a
        )
        config.a(
            vb::class.java,
            r6_2.a
        )
        config.a(
            yb::class.java,
            u6_2.a
        )
        config.a(
            sb::class.java,
            c4_2.a
        )
        config.a(
            bc::class.java,
            g7_2.a
        )
        config.a(
            ac::class.java,
            h7_2.a
        )
        config.a(
            zb::class.java,
            f7_2.a
        )
        config.a(
            gb::class.java,
            v6_2.a
        )
        config.a(
            q8::class.java,
            d4_2.a
        )
        config.a(
            u8::class.java,
            h4_2.a
        )
        config.a(
            j7_2::class.java,
            s2_2.a
        )
        config.a(
            m8::class.java,
            y3_2.a
        )
        config.a(
            s8::class.java,
            f4_2.a
        )
        config.a(
            i8::class.java,
            s3_2.a
        )
        config.a(
            e8::class.java,
            o3_2.a
        )
        config.a(
            f8::class.java,
            p3_2.a
        )
        config.a(
            d8::class.java,
            n3_2.a
        )
        config.a(
            g8::class.java,
            q3_2.a
        )
        config.a(
            d9::class.java,
            o4_2.a
        )
        config.a(
            c9::class.java,
            n4_2.a
        )
        config.a(
            w_2::class.java,
            g1_2.a
        )
        config.a(
            mb::class.java,
            b7_2.a
        )
        config.a(
            ob::class.java,
            d7_2.a
        )
        config.a(
            nb::class.java,
            c7_2.a
        )
        config.a(
            i7_2::class.java,
            q2_2.a
        )
        config.a(
            x7::class.java,
            g3_2.a
        )
        config.a(
            w7::class.java,
            f3_2.a
        )
        config.a(
            v7_2::class.java,
            e3_2.a
        )
        config.a(
            t9::class.java,
            e5_2.a
        )
        config.a(
            v9::class.java,
            g5_2.a
        )
        config.a(
            u9::class.java,
            f5_2.a
        )
        config.a(
            k0_2::class.java,
            t1_2.a
        )
        config.a(
            j0_2::class.java,
            u1_2.a
        )
        config.a(
            y9::class.java,
            j5_2.a
        )
        config.a(
            ba::class.java,
            m5_2.a
        )
        config.a(
            z9::class.java,
            k5_2.a
        )
        config.a(
            aa::class.java,
            l5_2.a
        )
        config.a(
            o0_2::class.java,
            x1_2.a
        )
        config.a(
            n0_2::class.java,
            y1_2.a
        )
        config.a(
            ib::class.java,
            x6_2.a
        )
        config.a(
            hb::class.java,
            w6_2.a
        )
        config.a(
            kb::class.java,
            z6_2.a
        )
        config.a(
            lb::class.java,
            a7_2.a
        )
        config.a(
            ja::class.java,
            u5_2.a
        )
        config.a(
            ma::class.java,
            x5_2.a
        )
        config.a(
            ka::class.java,
            v5_2.a
        )
        config.a(
            la::class.java,
            w5_2.a
        )
        config.a(
            o8::class.java,
            a4_2.a
        )
        config.a(
            u0_2::class.java,
            d2_2.a
        )
        config.a(
            t0_2::class.java,
            e2_2.a
        )
        // Written with its package because the imported z3_2 interface from the measurement
        // library would otherwise be picked up by this short name.
        config.a(
            n8::class.java,
            t2.z3_2.a
        )
        config.a(
            k8::class.java,
            w3.a
        )
        config.a(
            ca::class.java,
            n5_2.a
        )
        config.a(
            ea::class.java,
            p5_2.a
        )
        config.a(
            da::class.java,
            o5_2.a
        )
        config.a(
            q0_2::class.java,
            z1_2.a
        )
        config.a(
            p0_2::class.java,
            a2_2.a
        )
        config.a(
            m9::class.java,
            x4_2.a
        )
        config.a(
            n9::class.java,
            y4_2.a
        )
        config.a(
            o9::class.java,
            z4_2.a
        )
        config.a(
            g0_2::class.java,
            p1_2.a
        )
        config.a(
            f0_2::class.java,
            q1_2.a
        )
        config.a(
            j9::class.java,
            u4_2.a
        )
        config.a(
            k9::class.java,
            v4_2.a
        )
        config.a(
            l9::class.java,
            w4_2.a
        )
        config.a(
            e0_2::class.java,
            n1_2.a
        )
        config.a(
            d0_2::class.java,
            o1_2.a
        )
        config.a(
            p9::class.java,
            a5_2.a
        )
        config.a(
            q9::class.java,
            b5_2.a
        )
        config.a(
            r9::class.java,
            c5_2.a
        )
        config.a(
            s9::class.java,
            d5_2.a
        )
        config.a(
            i0_2::class.java,
            r1_2.a
        )
        // Last pair of the list; a new pair added anywhere above is passed to config at that point
        // in the sequence.
        config.a(
            h0_2::class.java,
            s1_2.a
        )
    }

    /**
     * Both arguments are ignored and the call has no effect.
     */
    override fun j(i: Int, value: Any?) {
    }

    /**
     * Empty body: calling it has no effect and returns nothing.
     */
    override fun g() {
    }

    /**
     * Returns the same fixed string literal on every call and from every instance.
     */
    override fun get(): String = "com.google.android.datatransport.events"

    /**
     * The holder argument is ignored; every call constructs and returns a fresh q5.g_2, so two
     * calls never share a result.
     */
    override fun k(holder: androidx.appcompat.widget.m4_2): Any? {
        return q5.g_2()
    }
}
