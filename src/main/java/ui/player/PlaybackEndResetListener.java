package ui.player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;

import g6.q;

import java.io.IOException;
import java.util.List;

import k6.s;

import n4.b_2;

import o5.k_2;
import o5.l_2;
import o5.z_2;

/**
 * Analytics listener that only handles playback-state changes; every other callback is left empty.
 */
public final class PlaybackEndResetListener implements b_2 {

    public final com.google.android.exoplayer2.j_2 player;

    /**
     * Holds the player it controls; it must be the same player whose collector it is registered
     * on.
     */
    public PlaybackEndResetListener(com.google.android.exoplayer2.j_2 player) {
        this.player = player;
    }

    @Override
    public void a(b_2.a_2 eventTime, int state) {
        // Playback reached its end: stop and rewind to the start
        if (state == 4) {
            player.j(false);
            ((com.google.android.exoplayer2.d_2) player).h0(0L);
        }
    }

    @Override
    public void A(b_2.a_2 eventTime, p4.e_2 details) {
    }

    @Override
    public void B(b_2.a_2 eventTime, int value, int otherValue) {
    }

    @Override
    public void C(b_2.a_2 eventTime, x_2.e_2 oldInfo, x_2.e_2 newInfo, int value) {
    }

    @Override
    public void D(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void E(b_2.a_2 eventTime, g0_2 info) {
    }

    @Override
    public void F(b_2.a_2 eventTime, s update) {
    }

    @Override
    public void G(b_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void H(b_2.a_2 eventTime, float factor) {
    }

    @Override
    public void I(b_2.a_2 eventTime, long time) {
    }

    @Override
    public void J(b_2.a_2 eventTime, e5.a_2 entry) {
    }

    @Override
    public void K(b_2.a_2 eventTime, String name, long time, long otherTime) {
    }

    @Override
    public void L(b_2.a_2 eventTime, k_2 loadInfo, l_2 mediaInfo, IOException error, boolean flag) {
    }

    @Override
    public void M(b_2.a_2 eventTime) {
    }

    @Override
    public void N(b_2.a_2 eventTime, int value, String name, long time) {
    }

    @Override
    public void O(b_2.a_2 eventTime, n_2 descriptor) {
    }

    @Override
    public void P(b_2.a_2 eventTime) {
    }

    @Override
    public void Q(b_2.a_2 eventTime, int value) {
    }

    @Override
    public void R(b_2.a_2 eventTime, p4.e_2 details) {
    }

    @Override
    public void S(b_2.a_2 eventTime) {
    }

    @Override
    public void T(b_2.a_2 eventTime) {
    }

    @Override
    public void U(b_2.a_2 eventTime, n_2 descriptor) {
    }

    @Override
    public void V(b_2.a_2 eventTime, int value) {
    }

    @Override
    public void W(b_2.a_2 eventTime, int value, p4.e_2 details) {
    }

    @Override
    public void X(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void Y(b_2.a_2 eventTime, int value) {
    }

    @Override
    public void Z(b_2.a_2 eventTime, int value, long time, long otherTime) {
    }

    @Override
    public void a0(b_2.a_2 eventTime, k_2 loadInfo, l_2 mediaInfo) {
    }

    @Override
    public void b(b_2.a_2 eventTime, String name, long time, long otherTime) {
    }

    @Override
    public void b0(b_2.a_2 eventTime, z_2 groups, q selections) {
    }

    @Override
    public void c(b_2.a_2 eventTime) {
    }

    @Override
    public void c0(b_2.a_2 eventTime, String name) {
    }

    @Override
    public void d(b_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void d0(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void e(b_2.a_2 eventTime, g6.s parameters) {
    }

    @Override
    public void e0(b_2.a_2 eventTime, int value, boolean flag) {
    }

    @Override
    public void f(b_2.a_2 eventTime, com.google.android.exoplayer2.s data) {
    }

    @Override
    public void f0(b_2.a_2 eventTime, x_2.b_2 options) {
    }

    @Override
    public void g(b_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void g0(b_2.a_2 eventTime, n_2 descriptor, p4.g_2 result) {
    }

    @Override
    public void h(b_2.a_2 eventTime, k_2 loadInfo, l_2 mediaInfo) {
    }

    @Override
    public void h0(b_2.a_2 eventTime, int value) {
    }

    @Override
    public void i(b_2.a_2 eventTime, w_2 settings) {
    }

    @Override
    public void i0(b_2.a_2 eventTime, l_2 mediaInfo) {
    }

    @Override
    public void j(b_2.a_2 eventTime, int value, n_2 descriptor) {
    }

    @Override
    public void j0(b_2.a_2 eventTime, p4.e_2 details) {
    }

    @Override
    public void k(b_2.a_2 eventTime, p4.e_2 details) {
    }

    @Override
    public void k0(b_2.a_2 eventTime, boolean flag, int value) {
    }

    @Override
    public void l(b_2.a_2 eventTime, Exception error) {
    }

    @Override
    public void l0(b_2.a_2 eventTime, l_2 mediaInfo) {
    }

    @Override
    public void m(b_2.a_2 eventTime, int value, int otherValue, int thirdValue, float factor) {
    }

    @Override
    public void m0(b_2.a_2 eventTime, n_2 descriptor, p4.g_2 result) {
    }

    @Override
    public void n(b_2.a_2 eventTime, com.google.android.exoplayer2.i_2 info) {
    }

    @Override
    public void n0(b_2.a_2 eventTime, String name, long time) {
    }

    @Override
    public void o(b_2.a_2 eventTime) {
    }

    @Override
    public void o0(b_2.a_2 eventTime, k_2 loadInfo, l_2 mediaInfo) {
    }

    @Override
    public void p(b_2.a_2 eventTime, r_2 item, int value) {
    }

    @Override
    public void p0(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void q(b_2.a_2 eventTime, int value) {
    }

    @Override
    public void q0(b_2.a_2 eventTime, int value, long time, long otherTime) {
    }

    @Override
    public void r(b_2.a_2 eventTime, boolean flag, int value) {
    }

    @Override
    public void r0(b_2.a_2 eventTime, int value, long time) {
    }

    @Override
    public void s(b_2.a_2 eventTime, PlaybackException error) {
    }

    @Override
    public void s0(b_2.a_2 eventTime, Object object, long time) {
    }

    @Override
    public void t(b_2.a_2 eventTime, String name, long time) {
    }

    @Override
    public void t0(b_2.a_2 eventTime) {
    }

    @Override
    public void u(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public void u0(x_2 player, b_2.b_3 events) {
    }

    @Override
    public void v(b_2.a_2 eventTime, String name) {
    }

    @Override
    public void v0(b_2.a_2 eventTime, PlaybackException error) {
    }

    @Override
    public void w(b_2.a_2 eventTime, long time, int value) {
    }

    @Override
    public void x(b_2.a_2 eventTime, int value, p4.e_2 details) {
    }

    @Override
    public void y(b_2.a_2 eventTime, List list) {
    }

    @Override
    public void z(b_2.a_2 eventTime) {
    }
}
