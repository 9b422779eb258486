/*
 * Builds and holds a fixed graph of z72 providers. The constructor creates each one from its
 * arguments, from fields of appDeps, from static providers, or from providers made a few lines
 * earlier, so the order of assignments follows the dependencies. Many results are wrapped in p72
 * once. Keyed groups go through a LinkedHashMap into t72 or w72, and list groups go into x72 as
 * separate entry and group lists. The overridden methods then hand out values: a, e and c call a()
 * on U1, g and k1; g and d read the stored context and config directly; and b makes a new pc0 tied
 * to appDeps and this instance.
 */
package t7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class rc0 extends jg0 {

  /**
   * Holds appDeps. The constructor reads c.s, c.h0 and c.k0 through it, and b() passes it on to
   * every pc0 it creates.
   */
  public final nd0 c;
  /**
   * The context argument, kept so g() can pass it to vk0.c on each call.
   */
  public final rk0 a;
  /**
   * The config argument, kept so d() can return its o field without going through a provider.
   */
  public final kn0 b;
  /**
   * A field initializer runs before the constructor body, so d already refers to this instance
   * when r72.b(this.d) builds n1 and when b() hands it to pc0.
   */
  public final rc0 d = this;
  /**
   * The constructor assigns each of the fields e through D2 exactly once, because they are final.
   * A field can only be built after every field it takes as an argument.
   */
  public final z72 e;
  public final z72 f;
  public final z72 g;
  public final z72 h;
  public final z72 i;
  public final z72 j;
  public final z72 k;
  public final z72 l;
  public final z72 m;
  public final z72 n;
  public final z72 o;
  public final z72 p;
  public final z72 q;
  public final z72 r;
  public final z72 s;
  public final z72 t;
  public final z72 u;
  public final z72 v;
  public final z72 w;
  public final z72 x;
  public final z72 y;
  public final z72 z;
  public final z72 A;
  public final z72 B;
  public final z72 C;
  public final z72 D;
  public final z72 E;
  public final z72 F;
  public final z72 G;
  public final z72 H;
  public final z72 I;
  public final z72 J;
  public final z72 K;
  public final z72 L;
  public final z72 M;
  public final z72 N;
  public final z72 O;
  public final z72 P;
  public final z72 Q;
  public final z72 R;
  public final z72 S;
  public final z72 T;
  public final z72 U;
  public final z72 V;
  public final z72 W;
  public final z72 X;
  public final z72 Y;
  public final z72 Z;
  public final z72 a0_3;
  public final z72 b0_3;
  public final z72 c0;
  public final z72 d0;
  public final z72 e0;
  public final z72 f0;
  public final z72 g0;
  public final z72 h0;
  public final z72 i0;
  public final z72 j0;
  public final z72 k0;
  public final z72 l0;
  public final z72 m0;
  public final z72 n0;
  public final z72 o0;
  public final z72 p0;
  public final z72 q0;
  public final z72 r0;
  public final z72 s0;
  public final z72 t0;
  public final z72 u0;
  public final z72 v0;
  public final z72 w0;
  public final z72 x0;
  public final z72 y0;
  public final z72 z0;
  public final z72 A0;
  public final z72 B0;
  public final z72 C0;
  public final z72 D0;
  public final z72 E0;
  public final z72 F0;
  public final z72 G0;
  public final z72 H0;
  public final z72 I0;
  public final z72 J0;
  public final z72 K0;
  public final z72 L0;
  public final z72 M0;
  public final z72 N0;
  public final z72 O0;
  public final z72 P0;
  public final z72 Q0;
  public final z72 R0;
  public final z72 S0;
  public final z72 T0;
  public final z72 U0;
  public final z72 V0;
  public final z72 W0;
  public final z72 X0;
  public final z72 Y0;
  public final z72 Z0;
  public final z72 a1;
  public final z72 b1_3;
  public final z72 c1;
  public final z72 d1;
  public final z72 e1;
  public final z72 f1;
  public final z72 g1;
  public final z72 h1;
  public final z72 i1;
  public final z72 j1;
  public final z72 k1;
  public final z72 l1;
  public final z72 m1;
  public final z72 n1;
  public final z72 o1;
  public final z72 p1;
  public final z72 q1;
  public final z72 r1;
  public final z72 s1;
  public final z72 t1;
  public final z72 u1;
  public final z72 v1;
  public final z72 w1;
  public final z72 x1;
  public final z72 y1;
  public final z72 z1;
  public final z72 A1;
  public final z72 B1;
  public final z72 C1;
  public final z72 D1;
  public final z72 E1;
  public final z72 F1;
  public final z72 G1;
  public final z72 H1;
  public final z72 I1;
  public final z72 J1;
  public final z72 K1;
  public final z72 L1;
  public final z72 M1;
  public final z72 N1;
  public final z72 O1;
  public final z72 P1;
  public final z72 Q1;
  public final z72 R1;
  public final z72 S1;
  public final z72 T1;
  public final z72 U1;
  public final z72 V1;
  public final z72 W1;
  public final z72 X1;
  public final z72 Y1;
  public final z72 Z1;
  public final z72 a2;
  public final z72 b2;
  public final z72 c2;
  public final z72 d2;
  public final z72 e2;
  public final z72 f2;
  public final z72 g2;
  public final z72 h2;
  public final z72 i2;
  public final z72 j2;
  public final z72 k2;
  public final z72 l2;
  public final z72 m2;
  public final z72 n2;
  public final z72 o2;
  public final z72 p2;
  public final z72 q2;
  public final z72 r2;
  public final z72 s2;
  public final z72 t2;
  public final z72 u2;
  public final z72 v2;
  public final z72 w2;
  public final z72 x2;
  public final z72 y2;
  public final z72 z2;
  public final z72 A2;
  public final z72 B2;
  public final z72 C2;
  public final z72 D2;

  /**
   * appContextSource and pauseObserver enter the graph only through r72.c, as a0_3 and R0.
   * gestureSetter is read only for Z, and renderBridgeSetter only for K1.
   */
  public rc0(
      nd0 appDeps,
      d8.i0_2 clientFactory,
      e9.e_2 gestureSetter,
      d8.a0_2 renderBridgeSetter,
      d8.x0_2 bridgeGroup,
      kn0 config,
      rk0 context,
      d8.p0_2 sessionStore,
      pf1 appContextProvider,
      me1 appContextSource,
      qd1 pauseObserver) {
    this.c = appDeps;
    this.a = context;
    this.b = config;
    // e is built first because dozens of later providers take it, among them k, l, J, P, Y and u1.
    this.e = new kg1(sessionStore, appDeps.i);
    this.f = new vk0(context);

    // Each provider below is wrapped in p72 unless it already is one.
    z72 unscoped = new um0(appDeps.G, 3);
    Object unusedMarker = p72.c;
    this.g = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // h takes the same sessionStore as e and is stored without the p72 check. It must exist before
    // j, Y, e0, n0, r0 and D0 are built from it.
    this.h = new lg1(sessionStore, appDeps.d0);

    unscoped = wg0.u;
    this.i = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // j needs h, f and i to be assigned already. uv0 is reused for Y0 with other arguments and a
    // trailing 1 instead of 0.
    unscoped = new uv0(appDeps.A, this.h, this.f, this.i, 0);
    this.j = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // Both values come from static fields once and are passed to many providers below, so every
    // provider taking executor or consentChecker gets this same instance.
    de0 executor = d8.s0_2.x;
    kg0 consentChecker = b1.a_2.u;
    // k is stored unwrapped and needs g and j to be built first. It is later the first argument of
    // U1.
    this.k =
        new ky0(
            appDeps.R,
            this.e,
            appDeps.j,
            this.f,
            executor,
            consentChecker,
            this.g,
            this.j);

    // l wraps only e. It feeds n here and d1 further down.
    this.l = new yx0(this.e);

    unscoped = s7.b_2.x;
    this.m = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // n is shared by r, b0_3 and q1, so those three receive the same wrapped instance.
    unscoped = new hv0(appDeps.i, this.l, appDeps.j, b0.b_2.y, this.m, 0);
    this.n = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = d8.e1_2.C;
    this.o = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = d8.f1_2.w;
    this.p = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    int unusedMapValue = t72.b;
    // The initial capacity comes from b0.b_2.i(2) for the two entries put next. A LinkedHashMap
    // keeps insertion order, so SIGNALS comes before RENDERER.
    LinkedHashMap rendererEntries = new LinkedHashMap<>(b0.b_2.i(2));

    rendererEntries.put(zh1.SIGNALS, this.o);
    rendererEntries.put(zh1.RENDERER, this.p);

    this.q = new t72(rendererEntries);
    // r joins the single n provider with the zh1-keyed map q. s then runs r with the shared
    // executor.
    this.r = new nv0(this.n, this.q);

    unscoped = new kj0(executor, this.r, 1);
    this.s = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    int unusedSetValue = x72.c;
    // x72 takes two lists. The first holds single providers (two here), and the second holds group
    // providers, which is empty here.
    ArrayList interceptorEntries = new ArrayList<>(2);
    List noInterceptorGroups = Collections.emptyList();
    interceptorEntries.add(d8.n1_2.v);
    interceptorEntries.add(x9.a_2.x);
    this.t = new x72(interceptorEntries, noInterceptorGroups);

    // this.c.s is the same field as appDeps.s, since c was set from appDeps at the top of the
    // constructor.
    unscoped = new zv0(this.j, this.t, this.c.s, 0);
    this.u = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    ArrayList decoratorEntries = new ArrayList<>(1);
    List noDecoratorGroups = Collections.emptyList();
    decoratorEntries.add(st1.u);
    this.v = new x72(decoratorEntries, noDecoratorGroups);

    unscoped = new ay0(this.m, 0);
    this.w = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new rj0(this.v, this.w, 4);
    this.x = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new rv0(this.u, executor, this.x);
    this.y = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new yj0(appDeps.e0, appDeps.R, 3);
    this.z = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // A is stored unwrapped and is used below as a group of E, next to s.
    this.A = new xf0(bridgeGroup, this.z, executor);

    unscoped = gw1.u;
    this.B = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.C = new m01(this.B);

    unscoped = new tj0(this.C, executor, 3);
    this.D = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // The add calls alternate between the two lists. The result is sessionEntries = [y, D] and
    // sessionGroups = [s, A], each capacity 2.
    ArrayList sessionEntries = new ArrayList<>(2);
    ArrayList sessionGroups = new ArrayList<>(2);

    sessionGroups.add(this.s);
    sessionEntries.add(this.y);
    sessionGroups.add(this.A);
    sessionEntries.add(this.D);

    this.E = new x72(sessionEntries, sessionGroups);
    // The chain runs E into F, F into G, with G wrapped. G is then read by m0, d1, u1 and U1.
    this.F = new di1(this.E);

    unscoped = new a41(executor, appDeps.o, this.F, 1);
    this.G = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.H = new yd0(appDeps.m0, 1);

    LinkedHashMap measurementEntries = new LinkedHashMap<>(b0.b_2.i(1));

    measurementEntries.put("setAppMeasurementNPA", this.H);

    this.I = new t72(measurementEntries);

    // J depends only on context and e. It is one of the most shared providers, used by K, k0, l0,
    // m0, w0, P0, W0, D1, m1, q1 and r1.
    unscoped = new hj0(context, this.e, 2);
    this.J = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.K = new af0(this.J, 0);
    this.L = new xe0(appDeps.l0, 0);
    // M takes the same two arguments as h but is a jg1, not an lg1. It feeds N, O, d1, g1, h1 and
    // J1.
    this.M = new jg1(sessionStore, appDeps.d0);

    unscoped = new b7.s(this.M, 1);
    this.N = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.O = new oe0(this.M, 0);
    this.P = new ue0(this.e, 0);
    this.Q = new qe0(appDeps.O, 0);
    this.R = new cf0(appDeps.O, 0);
    this.S = new se0(appDeps.O, 0);

    // The capacity comes from b0.b_2.i(8) for the eight keys that follow. A duplicate key would
    // replace the earlier provider rather than add a ninth entry.
    LinkedHashMap settingsEntries = new LinkedHashMap<>(b0.b_2.i(8));
    settingsEntries.put("setCookie", this.K);
    settingsEntries.put("setRenderInBrowser", this.L);
    settingsEntries.put("contentUrlOptedOutSetting", this.N);
    settingsEntries.put("contentVerticalOptedOutSetting", this.O);
    settingsEntries.put("setAppMeasurementConsentConfig", this.P);
    settingsEntries.put("setInspectorGesture", this.Q);
    settingsEntries.put("setTestMode", this.R);
    settingsEntries.put("setPolicyViolations", this.S);

    this.T = new t72(settingsEntries);
    this.U = new je0(this.I, this.T);

    this.V = new v31(appDeps.n0, appDeps.u, appDeps.W, appDeps.p);

    unscoped = d8.n1_2.w;
    this.W = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // X needs V and W to be assigned first. It is read again by m1 and u1.
    unscoped = new sn0(config, appDeps.s, this.V, this.W, appDeps.V);
    this.X = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new r40(this.e, this.h, 3);
    this.Y = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.Z = new yo0(gestureSetter, this.Y, 1);

    // This turns the constructor argument into a z72, so b0_3 and C0 can take it like any other
    // provider field.
    this.a0_3 = r72.c(appContextSource);

    unscoped = new yi0(this.n, this.a0_3, 2);
    // b0_3 is reused with the shared executor by c0, w1, I1, b2, g2 and m2.
    this.b0_3 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new xj0(this.b0_3, executor, 1);
    this.c0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new tj0(this.j, appDeps.A, 2);
    this.d0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new ku0(this.w, appDeps.p, this.h, 1);
    this.e0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // d0 and e0 are combined here with wf0, and again with vf0 for L1 and xf0 for n2.
    unscoped = new wf0(this.d0, executor, this.e0, 1);
    this.f0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.g0 = new a40(bridgeGroup, this.z, executor);
    this.h0 = new se0(config, 4);

    unscoped = new fm0(appDeps.O, this.f, 2);
    this.i0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.j0 = new yj0(this.i0, executor, 4);
    this.k0 = new wx0(this.J);

    // l0 takes J and k0, which is itself built from J. It is read by B0 and d1.
    unscoped = new xj0(this.J, this.k0, 3);
    this.l0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new rj0(this.G, this.J, 3);
    this.m0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new ij0(appDeps.s, this.h, this.f, 0);
    this.n0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // o0 sits at the end of the chain n0, o0, p0. It feeds p0, q0 and each clientFactory-based
    // provider: v1, H1, X1, a2, f2 and l2.
    unscoped = new kj0(appDeps.s, this.n0, 0);
    this.o0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.p0 = new tk0(context, this.o0);
    this.q0 = new q71(this.p0, appDeps.z, this.o0, this.Y, this.f);
    this.r0 = new lt0(appDeps.h0, this.f, this.e, appDeps.d0, 1);
    this.s0 = new xb0(appDeps.s, this.f, 1);

    // t0 holds one entry, the same consentChecker passed directly to w91, wh0 and ca1. It is read
    // by u0 and x0.
    ArrayList handlerEntries = new ArrayList<>(1);
    List noHandlerGroups = Collections.emptyList();
    handlerEntries.add(consentChecker);
    this.t0 = new x72(handlerEntries, noHandlerGroups);

    this.u0 = new zj0(executor, this.e, this.t0, 1);
    this.v0 = new uf0(executor, appDeps.v, appDeps.H, appDeps.i0, 1);
    this.w0 = new iv0(this.J, executor, 2);
    this.x0 = new lu0(this.t0, 2);
    this.y0 = new sk0(context);
    this.z0 = new lj0(executor, this.y0, 3);
    this.A0 = new zd0(this.e, executor, 3);
    this.B0 = new xb0(this.k0, this.l0, 2);
    this.C0 = new b7.f_2(this.a0_3, 2);
    this.D0 = new f71(executor, this.f, appDeps.j, this.h, 0);
    this.E0 = new ec0(executor, this.e, 5);

    unscoped = new c40(appDeps.S, this.e, executor, 1);
    this.F0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.G0 = new ec0(this.F0, executor, 4);
    this.H0 = new ak0(executor, this.e, appDeps.j, 1);
    this.I0 = new zi0(executor, this.e, 3);
    this.J0 = new lk0(executor, 2);
    this.K0 = new xf0(appDeps.I, executor, this.e, 3);
    this.L0 = new tp0(executor, 2);
    this.M0 = new sj0(executor, appDeps.l0, 3);
    this.N0 = new yj0(executor, appDeps.d0, 5);

    unscoped = new vq0(appDeps.v, 2);
    this.O0 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.P0 =
        new w91(
            executor,
            appDeps.o,
            consentChecker,
            appDeps.x,
            this.J,
            this.f,
            this.O0,
            appDeps.v);

    this.Q0 = new lj0(executor, this.e, 4);
    // R0 turns pauseObserver into a z72 in the same way as a0_3. Its only reader is S0.
    this.R0 = r72.c(pauseObserver);
    this.S0 = new oe0(this.R0, 2);
    this.T0 = new r40(this.m, this.i, 2);
    this.U0 = new wh0(executor, appDeps.J, this.f, consentChecker, 3);
    this.V0 = new of0(executor, appDeps.O, 2);
    this.W0 = new ca1(executor, appDeps.o, consentChecker, this.J, this.f, appDeps.R);
    this.X0 = new mj0(executor, this.f, 1);
    this.Y0 = new uv0(this.e, appDeps.d0, appDeps.o, executor, 1);
    this.Z0 = new b7.i_2(executor, this.f, appDeps.c0, 2);
    this.a1 = new xe0(this.e, 4);

    // 34 matches the number of providers added below: 27 through g and 7 appended straight to the
    // builder's t list, giving 27 + 7 = 34. Two of the g calls take appDeps fields h0 and k0
    // rather than fields of this class.
    o2.v_2 actionSetBuilder = new o2.v_2(34, 0);
    actionSetBuilder.g(this.q0);
    actionSetBuilder.g(this.r0);
    actionSetBuilder.g(this.s0);
    actionSetBuilder.g(this.u0);
    actionSetBuilder.g(this.v0);
    actionSetBuilder.g(this.w0);
    actionSetBuilder.g(this.x0);
    actionSetBuilder.g(this.z0);
    actionSetBuilder.g(this.A0);
    actionSetBuilder.g(this.B0);
    actionSetBuilder.g(this.C0);
    actionSetBuilder.g(this.D0);
    actionSetBuilder.g(this.E0);
    actionSetBuilder.g(this.G0);
    actionSetBuilder.g(this.H0);
    actionSetBuilder.g(this.c.h0);
    actionSetBuilder.g(this.I0);
    actionSetBuilder.g(this.c.k0);
    actionSetBuilder.g(this.J0);
    actionSetBuilder.g(this.K0);
    actionSetBuilder.g(this.L0);
    actionSetBuilder.g(this.M0);
    actionSetBuilder.g(this.N0);
    actionSetBuilder.g(this.P0);
    actionSetBuilder.g(this.Q0);
    actionSetBuilder.g(this.S0);
    actionSetBuilder.g(this.T0);
    ((List) actionSetBuilder.t).add(this.U0);
    ((List) actionSetBuilder.t).add(this.V0);
    ((List) actionSetBuilder.t).add(this.W0);
    ((List) actionSetBuilder.t).add(this.X0);
    ((List) actionSetBuilder.t).add(this.Y0);
    ((List) actionSetBuilder.t).add(this.Z0);
    ((List) actionSetBuilder.t).add(this.a1);
    // h() must run after every add, since c1 below takes b1_3 as its set argument.
    this.b1_3 = actionSetBuilder.h();

    this.c1 = new pa1(appDeps.i, executor, this.b1_3, this.g, appDeps.W);

    // d1 needs G, k0, l, l0, m0, M, m and c1 to be built already. g1 then reads it.
    this.d1 =
        new ok0(
            this.G,
            appDeps.j,
            this.k0,
            this.l,
            d8.f0_2.w,
            this.l0,
            this.m0,
            this.M,
            this.m,
            this.c1);

    this.e1 = new f01(this.e);
    this.f1 = new i01(this.e1, appDeps.r);
    // g1 feeds h1, which is shared by i1 (an observer entry below) and r2.
    this.g1 = new q01(this.e, this.d1, this.B, this.f1, this.M);

    unscoped = new xj0(this.g1, this.M, 4);
    this.h1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new gq0(this.h1, executor, 2);
    this.i1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // Capacity 5 fits the five entries Z, c0, f0, j0 and i1. Capacity 2 fits the groups g0 and h0,
    // again added out of list order.
    List observerEntries = new ArrayList<>(5);
    List observerGroups = new ArrayList<>(2);

    observerEntries.add(this.Z);
    observerEntries.add(this.c0);
    observerEntries.add(this.f0);
    observerGroups.add(this.g0);
    observerGroups.add(this.h0);
    observerEntries.add(this.j0);
    observerEntries.add(this.i1);

    this.j1 = new x72(observerEntries, observerGroups);

    // k1 combines config with the observer set j1 and is what c() returns.
    unscoped = new ln0(config, this.j1, 0);
    this.k1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.l1 = new uk0(context);

    unscoped =
        new gj1(
            this.X,
            appDeps.j,
            this.p0,
            appDeps.z,
            this.J,
            this.l1,
            appDeps.s,
            appDeps.S);
    this.m1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // n1 wraps this instance itself and is the first argument of r1.
    this.n1 = r72.b(this.d);

    unscoped = new ap(this.e, appDeps.o, appDeps.o0, this.g, 0);
    this.o1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.p1 = new lk0(appDeps.w0, 0);

    unscoped =
        new yu0(
            d8.n0_2.u,
            this.J,
            appDeps.S,
            this.o1,
            appDeps.j,
            appDeps.T,
            this.n,
            this.p1);
    this.q1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // hy0 is built twice: here with n1 and a trailing 1, and as F1 with e and a trailing 0.
    this.r1 =
        new hy0(
            this.n1,
            this.J,
            appDeps.q,
            this.q1,
            this.f,
            appDeps.j,
            d8.e0_2.w,
            1);

    LinkedHashMap appOpenRenderers = new LinkedHashMap<>(b0.b_2.i(1));
    appOpenRenderers.put("FirstPartyRendererAppOpenInterstitial", this.r1);
    // s1 holds r1 under a single string key. t1 wraps it for u1.
    this.s1 = new t72(appOpenRenderers);

    unscoped = new mi0(this.s1, 0);
    this.t1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // u1 collects eleven providers, including G, X, k1, m1 and t1, and is passed to U1.
    this.u1 =
        new y31(
            this.e,
            this.G,
            this.X,
            this.k1,
            this.m1,
            appDeps.V,
            this.t1,
            executor,
            appDeps.o,
            this.W,
            this.g);

    this.v1 = new gh0(clientFactory, this.o0, 1);

    unscoped = new yj0(this.b0_3, executor, 2);
    this.w1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    List adContextEntries = new ArrayList<>(2);
    List noAdContextGroups = Collections.emptyList();
    adContextEntries.add(this.v1);
    adContextEntries.add(this.w1);
    this.x1 = new x72(adContextEntries, noAdContextGroups);

    unscoped = new en0(this.x1, 0);
    this.y1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // z1 is made from null and is passed as the seventh argument of U1.
    this.z1 = r72.c(null);
    this.A1 = new sy0(appDeps.i);
    this.B1 =
        new rz0(
            appDeps.i,
            appDeps.q,
            executor,
            a0.f_2.x,
            appDeps.q0,
            appDeps.r0,
            appDeps.s0,
            a0.d_2.u,
            appDeps.G);

    // B1 is shared by C1 and E1. Both must be built after it.
    this.C1 = new fz0(executor, this.A1, this.B1);
    this.D1 = new zx0(this.J);
    this.E1 = new ux0(d8.u0_2.v, executor, this.D1, this.B1);
    this.F1 =
        new hy0(
            this.e,
            this.f,
            this.E1,
            executor,
            appDeps.o,
            this.B,
            this.g,
            0);

    LinkedHashMap networkRenderers = new LinkedHashMap<>(b0.b_2.i(1));
    networkRenderers.put("Network", this.F1);
    // networkRenderers goes into a w72 rather than a t72, unlike the other keyed maps here. G1
    // then feeds T1.
    this.G1 = new w72(networkRenderers);

    this.H1 = new fh0(clientFactory, this.o0, 1);

    unscoped = new iv0(this.b0_3, executor, 0);
    this.I1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped =
        new ek0(
            this.e,
            this.f,
            appDeps.j,
            this.M,
            appDeps.H,
            appDeps.G,
            0);
    this.J1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new fk0(renderBridgeSetter, this.J1, 0);
    this.K1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new vf0(this.d0, executor, this.e0, 2);
    this.L1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.M1 = new tf0(bridgeGroup, this.z, executor);
    this.N1 = new wb0(config, 1);
    this.O1 = new zd0(this.i0, executor, 2);
    this.P1 = new uy0(this.e, appDeps.I);

    unscoped = new gq0(this.P1, executor, 1);
    this.Q1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // Capacity 6 fits the entries H1, I1, K1, L1, O1 and Q1. Capacity 2 fits the groups M1 and N1.
    List loggerEntries = new ArrayList<>(6);
    List loggerGroups = new ArrayList<>(2);

    loggerEntries.add(this.H1);
    loggerEntries.add(this.I1);
    loggerEntries.add(this.K1);
    loggerEntries.add(this.L1);
    loggerGroups.add(this.M1);
    loggerGroups.add(this.N1);
    loggerEntries.add(this.O1);
    loggerEntries.add(this.Q1);

    this.R1 = new x72(loggerEntries, loggerGroups);
    this.S1 = new km0(this.R1);
    this.T1 = new xy0(this.G1, executor, this.S1);

    // U1 gathers the main providers built above, so it can only be created here, after all of them
    // exist. a() resolves it.
    unscoped =
        new gj0(
            this.k,
            this.f,
            this.G,
            this.U,
            this.u1,
            this.y1,
            this.z1,
            this.C1,
            this.d1,
            executor,
            this.T1,
            this.W);
    this.U1 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    // Among V1 through D2, only s2, t2, u2, z2 and A2 feed later fields. The rest are built from
    // config, bridgeGroup with z and executor, clientFactory with o0, or b0_3 with executor.
    this.V1 = new c40(bridgeGroup, this.z, executor);
    this.W1 = new qd0(config, 1);
    this.X1 = new hj0(clientFactory, this.o0, 0);
    this.Y1 = new pj0(bridgeGroup, this.z, executor, 2);
    this.Z1 = new xe0(config, 5);
    this.a2 = new zg0(clientFactory, this.o0, 1);

    unscoped = new zd0(this.b0_3, executor, 1);
    this.b2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.c2 = new wf0(bridgeGroup, this.z, executor);
    this.d2 = new on0(config, 0);
    this.e2 = new sb0(config, 1);
    this.f2 = new xj0(clientFactory, this.o0);

    unscoped = new wj0(this.b0_3, executor, 1);
    this.g2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.h2 = new vf0(bridgeGroup, this.z, executor);
    this.i2 = new lk0(config, 3);
    this.j2 = new bc0(config, 1);
    this.k2 = new b7.g_2(config, 2);

    unscoped = new fm0(clientFactory, this.o0);
    this.l2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new fm0(this.b0_3, executor, 1);
    this.m2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    unscoped = new xf0(this.d0, executor, this.e0, 2);
    this.n2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.o2 = new sf0(bridgeGroup, this.z, executor);
    this.p2 = new di0(config, 1);
    this.q2 = new rd0(config, 1);

    unscoped = new sj0(this.h1, executor, 2);
    this.r2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.s2 = new ew0(bridgeGroup, this.z, executor);
    this.t2 = new b7.f_2(config, 1);

    // u2 has no single entries and two groups. The immutable empty list stands in for the entry
    // side.
    List noEventEntries = Collections.emptyList();
    List eventGroups = new ArrayList<>(2);
    eventGroups.add(this.s2);
    eventGroups.add(this.t2);
    this.u2 = new x72(noEventEntries, eventGroups);

    unscoped = new yd0(this.u2, 2);
    this.v2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.w2 = new lu0(config, 4);
    this.x2 = new tn0(config);
    this.y2 = new nn0(config, 0);
    this.z2 = new af0(config, 4);

    // A2 likewise has no single entries and just one group, z2, which B2 then wraps.
    List noStoreEntries = Collections.emptyList();
    List storeGroups = new ArrayList<>(1);
    storeGroups.add(this.z2);
    this.A2 = new x72(noStoreEntries, storeGroups);

    unscoped = new xe0(this.A2, 2);
    this.B2 = unscoped instanceof p72 ? unscoped : new p72(unscoped);

    this.C2 = new b7.h_2(config, 1);
    this.D2 = new mn0(config, 0);
  }

  @Override
  public final ej0 a() {
    // The cast assumes U1 yields an ej0. A value of any other type would throw ClassCastException
    // here.
    return (ej0) this.U1.a();
  }

  @Override
  public final wi1 e() {
    return (wi1) this.g.a();
  }

  @Override
  public final hg0 b(
      vq nativeGestureHandler, vo0 bridgeContext, ig0 listener) {
    // A new pc0 is made on every call, and nothing is kept in this instance. It shares appDeps and
    // this instance as its parent.
    return new pc0(
        this.c, this.d, nativeGestureHandler, bridgeContext, listener);
  }

  @Override
  public final cl0 c() {
    return (cl0) this.k1.a();
  }

  @Override
  public final sf1 g() {
    // g() passes context through vk0.c directly instead of reading f, the vk0 built from the same
    // context.
    return vk0.c(this.a);
  }

  @Override
  public final ee1 d() {
    return this.b.o;
  }
}
