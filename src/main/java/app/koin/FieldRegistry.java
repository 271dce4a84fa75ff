/*
 * Collects shared Item objects and text handles in one final class, reached in two ways: the Item
 * getters are instance methods called through INSTANCE, and every StringResource member is static
 * and called on the class itself. Java runs the static initializers in the order they appear, so
 * INSTANCE is built first, then the 299 Item fields, then the static StringResource fields. The
 * StringResource methods are different: each call builds a new handle, so none of them is created
 * during class initialization. Every field is final, so after initialization each getter returns
 * the same object for the rest of the class's life.
 */
package app.koin;

import app.R;
import app.resources.MR;
import dev.icerock.moko.resources.StringResource;
import model.Item;

/**
 * Holds one shared Item for each ItemKeys entry and exposes them through getters.
 */
@SuppressWarnings({"unused"})
public final class FieldRegistry {
  // This is the first static initializer, so INSTANCE is built before any Item field below is
  // assigned. That does no harm only because the private constructor reads nothing; code added
  // there that touched an Item field would see null. Code that first reaches INSTANCE from outside
  // this class's initialization gets it only after every static initializer has run. By then each
  // getter returns a constructed Item.
  public static final FieldRegistry INSTANCE = new FieldRegistry();

  // The constructor is private, so INSTANCE stays the only instance. The static StringResource
  // members need no instance and are called on the class, for example FieldRegistry.feedbackEmail
  // or FieldRegistry.idleStatus().
  private FieldRegistry() {}

  // Named texts: the telemetry session status (SessionTracker).
  public static StringResource idleStatus() { return new StringResource(R.string.idleStatus); }
  // Like its neighbours, this builds a new StringResource on every call instead of caching one, so
  // two calls give two distinct objects. Code that compares these by reference, or keys a map on
  // identity, should keep the first result rather than call again.
  public static StringResource startingStatus() { return new StringResource(R.string.startingStatus); }
  // Another status text follows the same one-line pattern: a static method that wraps the matching
  // R.string entry. That entry must exist for the class to compile, because it is referenced
  // directly.
  public static StringResource warningStatus() { return new StringResource(R.string.warningStatus); }
  // Nothing runs until the method is called, so unlike the static final fields near the end of the
  // class, this handle is not built during class initialization. If building it fails, the failure
  // appears at the call site instead of as a class initialization error.
  public static StringResource baseStatus() { return new StringResource(R.string.baseStatus); }
  // Named texts: the left-corner game buttons (app/game).
  public static StringResource leftCornerParams() { return new StringResource(R.string.leftCornerParams); }
  // This reads R.string.leftCornerAltParams, not leftCornerParams. The two methods differ only in
  // that entry, so swapping them by mistake still compiles and shows the other text.
  public static StringResource leftCornerAltParams() { return new StringResource(R.string.leftCornerAltParams); }

  // Titles of the sign-in and sign-up steps (app.authui), named by meaning.
  public static StringResource signInTitleResource() { return MR.strings.INSTANCE.getSign_in_title(); }
  // Unlike the methods above it, this builds no StringResource itself. It returns whatever
  // MR.strings.INSTANCE.getSign_up_title() yields, reading through MR.strings rather than
  // R.string. Whether repeated calls share one object therefore depends on that accessor, not on
  // this class.
  public static StringResource signUpTitleResource() { return MR.strings.INSTANCE.getSign_up_title(); }

  // The Item getters are instance methods, so they are called as
  // FieldRegistry.INSTANCE.getItemLowerP0(). Each one only reads a private static final field;
  // here that is itemLowerP0, built from ItemKeys.lower_p_0. The field is final and shared, so
  // every caller gets the very same Item on every call, and any state that Item holds is seen by
  // all of them.
  public final Item getItemLowerP0() { return itemLowerP0; }
  public final Item getItemLowerR0() { return itemLowerR0; }
  public final Item getItemLowerO0() { return itemLowerO0; }
  public final Item getItemLowerT0() { return itemLowerT0; }
  public final Item getItemLowerS0() { return itemLowerS0; }
  public final Item getItemLowerQ0() { return itemLowerQ0; }
  // An entry with the lower_ prefix maps to a field and getter with Lower in the name.
  // ItemKeys.lower_y_2 is held in itemLowerY2 and returned here, while the next getter returns
  // itemA2, built from ItemKeys.a_2, which has no prefix.
  public final Item getItemLowerY2() { return itemLowerY2; }
  public final Item getItemA2() { return itemA2; }
  public final Item getItemLowerX2() { return itemLowerX2; }
  public final Item getItemC2() { return itemC2; }
  public final Item getItemB2() { return itemB2; }
  public final Item getItemLowerZ2() { return itemLowerZ2; }
  public final Item getItemE2() { return itemE2; }
  // The getter loads the static field directly, with no lazy creation and no null check, so a call
  // costs one field read. All the cost of building the Items was paid when the class initialized.
  public final Item getItemG2() { return itemG2; }
  public final Item getItemD2() { return itemD2; }
  public final Item getItemI2() { return itemI2; }
  public final Item getItemH2() { return itemH2; }
  public final Item getItemF2() { return itemF2; }
  // itemLowerL1 is declared several hundred lines below, and reading it here is legal because Java
  // limits forward references only inside field initializers, not inside method bodies. The value
  // read is whatever class initialization left in the field, which is the constructed Item once
  // initialization has finished.
  public final Item getItemLowerL1() { return itemLowerL1; }
  public final Item getItemLowerN1() { return itemLowerN1; }
  public final Item getItemLowerK1() { return itemLowerK1; }
  public final Item getItemLowerP1() { return itemLowerP1; }
  public final Item getItemLowerO1() { return itemLowerO1; }
  public final Item getItemLowerM1() { return itemLowerM1; }
  // From getItemS1 to getItemZ1, the getters return the fields declared in the same order further
  // down, from itemS1 to itemZ1, so a getter and its field can be found side by side in the two
  // lists.
  public final Item getItemS1() { return itemS1; }
  public final Item getItemU1() { return itemU1; }
  public final Item getItemR1() { return itemR1; }
  public final Item getItemW1() { return itemW1; }
  public final Item getItemV1() { return itemV1; }
  public final Item getItemT1() { return itemT1; }
  public final Item getItemY1() { return itemY1; }
  // getItemLowerA2 and getItemA2 return two different fields, built from two different entries,
  // lower_a_2 and a_2. The names differ only by Lower, so choosing the wrong one compiles and
  // silently yields the other Item.
  public final Item getItemLowerA2() { return itemLowerA2; }
  public final Item getItemX1() { return itemX1; }
  public final Item getItemLowerB2() { return itemLowerB2; }
  public final Item getItemZ1() { return itemZ1; }
  public final Item getItemZ0() { return itemZ0; }
  public final Item getItemLowerB1() { return itemLowerB1; }
  public final Item getItemY0() { return itemY0; }
  public final Item getItemLowerD1() { return itemLowerD1; }
  public final Item getItemLowerC1() { return itemLowerC1; }
  public final Item getItemLowerA1() { return itemLowerA1; }
  // getItemLowerT2 to getItemLowerU2 match the fields in the same relative position below,
  // itemLowerT2 to itemLowerU2. The letters run T, V, S, W, U rather than alphabetically, so
  // search by exact name instead of scanning.
  public final Item getItemLowerT2() { return itemLowerT2; }
  public final Item getItemLowerV2() { return itemLowerV2; }
  public final Item getItemLowerS2() { return itemLowerS2; }
  public final Item getItemLowerW2() { return itemLowerW2; }
  public final Item getItemLowerU2() { return itemLowerU2; }
  public final Item getItemLowerV0() { return itemLowerV0; }
  public final Item getItemLowerX0() { return itemLowerX0; }
  public final Item getItemLowerU0() { return itemLowerU0; }
  public final Item getItemLowerZ0() { return itemLowerZ0; }
  public final Item getItemLowerY0() { return itemLowerY0; }
  public final Item getItemLowerW0() { return itemLowerW0; }
  // Renaming a public getter like this one breaks every caller in other classes. Renaming the
  // private field it returns only means editing this one body, because no other class can see the
  // field.
  public final Item getItemLowerI2() { return itemLowerI2; }
  public final Item getItemLowerK2() { return itemLowerK2; }
  public final Item getItemLowerH2() { return itemLowerH2; }
  public final Item getItemLowerL2() { return itemLowerL2; }
  public final Item getItemLowerJ2() { return itemLowerJ2; }
  public final Item getItemLowerW1() { return itemLowerW1; }
  public final Item getItemLowerY1() { return itemLowerY1; }
  public final Item getItemLowerV1() { return itemLowerV1; }
  public final Item getItemLowerZ1() { return itemLowerZ1; }
  public final Item getItemLowerX1() { return itemLowerX1; }
  public final Item getItemB1() { return itemB1; }
  public final Item getItemD1() { return itemD1; }
  public final Item getItemA1() { return itemA1; }
  public final Item getItemE1() { return itemE1; }
  public final Item getItemC1() { return itemC1; }
  // The six getters starting here return the fields built from lower_a_3, lower_c_3, z_2,
  // lower_e_3, lower_d_3 and lower_b_3, in the same order those fields are declared below.
  public final Item getItemLowerA3() { return itemLowerA3; }
  public final Item getItemLowerC3() { return itemLowerC3; }
  public final Item getItemZ2() { return itemZ2; }
  public final Item getItemLowerE3() { return itemLowerE3; }
  public final Item getItemLowerD3() { return itemLowerD3; }
  public final Item getItemLowerB3() { return itemLowerB3; }
  public final Item getItemG1() { return itemG1; }
  public final Item getItemI1() { return itemI1; }
  public final Item getItemF1() { return itemF1; }
  public final Item getItemK1() { return itemK1; }
  public final Item getItemJ1() { return itemJ1; }
  public final Item getItemH1() { return itemH1; }
  // Entries with no digit suffix follow the same pattern: ItemKeys.e becomes itemE and getItemE.
  // The next getter reads itemLowerJ, built from ItemKeys.lower_j, which is a different field from
  // itemLowerJ0, built from ItemKeys.lower_j_0.
  public final Item getItemE() { return itemE; }
  public final Item getItemLowerJ() { return itemLowerJ; }
  public final Item getItemG3() { return itemG3; }
  public final Item getItemLowerS() { return itemLowerS; }
  public final Item getItemJ() { return itemJ; }
  public final Item getItemK3() { return itemK3; }
  public final Item getItemJ3() { return itemJ3; }
  public final Item getItemL3() { return itemL3; }
  public final Item getItemH3() { return itemH3; }
  public final Item getItemI3() { return itemI3; }
  public final Item getItemC3() { return itemC3; }
  // getItemLowerG4, and getItemG4 further down, read separate fields built from lower_g_4 and g_4.
  // As with every Lower and plain pair in this class, they are not two names for one Item.
  public final Item getItemLowerG4() { return itemLowerG4; }
  public final Item getItemD3() { return itemD3; }
  public final Item getItemLowerR() { return itemLowerR; }
  public final Item getItemLowerA() { return itemLowerA; }
  public final Item getItemO() { return itemO; }
  public final Item getItemM3() { return itemM3; }
  // getItemF4, getItemF a little lower, and getItemLowerF4 read three different fields, built from
  // f_4, f and lower_f_4. A missing or changed digit in a call selects another Item without any
  // compile error.
  public final Item getItemF4() { return itemF4; }
  public final Item getItemLowerH0() { return itemLowerH0; }
  public final Item getItemF() { return itemF; }
  public final Item getItemLowerJ4() { return itemLowerJ4; }
  public final Item getItemT() { return itemT; }
  public final Item getItemU() { return itemU; }
  public final Item getItemLowerL4() { return itemLowerL4; }
  public final Item getItemLowerM4() { return itemLowerM4; }
  public final Item getItemV() { return itemV; }
  public final Item getItemW() { return itemW; }
  public final Item getItemLowerN4() { return itemLowerN4; }
  public final Item getItemLowerO4() { return itemLowerO4; }
  public final Item getItemX() { return itemX; }
  public final Item getItemY() { return itemY; }
  public final Item getItemR() { return itemR; }
  public final Item getItemS() { return itemS; }
  public final Item getItemP() { return itemP; }
  public final Item getItemQ() { return itemQ; }
  public final Item getItemZ() { return itemZ; }
  public final Item getItemLowerA0() { return itemLowerA0; }
  public final Item getItemM() { return itemM; }
  public final Item getItemN() { return itemN; }
  public final Item getItemK() { return itemK; }
  public final Item getItemL() { return itemL; }
  public final Item getItemLowerL0() { return itemLowerL0; }
  public final Item getItemLowerQ() { return itemLowerQ; }
  public final Item getItemLowerP() { return itemLowerP; }
  public final Item getItemO3() { return itemO3; }
  public final Item getItemLowerH() { return itemLowerH; }
  // Five getters share the LowerP prefix: getItemLowerP0, getItemLowerP1, getItemLowerP,
  // getItemLowerP2 and this one. Each is tied to its own entry (lower_p_0, lower_p_1, lower_p,
  // lower_p_2 and lower_p_4), so the suffix decides which Item comes back.
  public final Item getItemLowerP4() { return itemLowerP4; }
  public final Item getItemA3() { return itemA3; }
  public final Item getItemB3() { return itemB3; }
  public final Item getItemLowerF0() { return itemLowerF0; }
  public final Item getItemZ3() { return itemZ3; }
  public final Item getItemLowerN0() { return itemLowerN0; }
  public final Item getItemLowerC4() { return itemLowerC4; }
  public final Item getItemLowerB4() { return itemLowerB4; }
  public final Item getItemLowerA4() { return itemLowerA4; }
  public final Item getItemR3() { return itemR3; }
  // These four getters read fields built from the single-letter entries lower_g, lower_e, lower_f
  // and lower_d. Those are different from digit-suffixed entries such as lower_g_0 or lower_d_4,
  // which other fields use.
  public final Item getItemLowerG() { return itemLowerG; }
  public final Item getItemLowerE() { return itemLowerE; }
  public final Item getItemLowerF() { return itemLowerF; }
  public final Item getItemLowerD() { return itemLowerD; }
  public final Item getItemLowerT4() { return itemLowerT4; }
  public final Item getItemLowerS4() { return itemLowerS4; }
  public final Item getItemLowerW4() { return itemLowerW4; }
  public final Item getItemLowerX4() { return itemLowerX4; }
  public final Item getItemLowerU4() { return itemLowerU4; }
  public final Item getItemLowerV4() { return itemLowerV4; }
  public final Item getItemLowerQ4() { return itemLowerQ4; }
  public final Item getItemC4() { return itemC4; }
  public final Item getItemD4() { return itemD4; }
  public final Item getItemLowerY4() { return itemLowerY4; }
  public final Item getItemLowerZ4() { return itemLowerZ4; }
  public final Item getItemH4() { return itemH4; }
  public final Item getItemLowerE0() { return itemLowerE0; }
  public final Item getItemJ4() { return itemJ4; }
  public final Item getItemK4() { return itemK4; }
  public final Item getItemI4() { return itemI4; }
  public final Item getItemLowerD4() { return itemLowerD4; }
  public final Item getItemLowerB() { return itemLowerB; }
  public final Item getItemLowerK() { return itemLowerK; }
  public final Item getItemLowerU() { return itemLowerU; }
  public final Item getItemLowerK0() { return itemLowerK0; }
  public final Item getItemLowerK4() { return itemLowerK4; }
  public final Item getItemL4() { return itemL4; }
  public final Item getItemLowerF4() { return itemLowerF4; }
  public final Item getItemM4() { return itemM4; }
  // Comparing returned Items with == is meaningful. A getter always yields the identical object,
  // and getters that read different fields yield different objects, because each field was given
  // its own new Item.
  public final Item getItemLowerO() { return itemLowerO; }
  public final Item getItemF3() { return itemF3; }
  public final Item getItemLowerM0() { return itemLowerM0; }
  public final Item getItemLowerD0() { return itemLowerD0; }
  public final Item getItemLowerC0() { return itemLowerC0; }
  public final Item getItemLowerI() { return itemLowerI; }
  public final Item getItemY3() { return itemY3; }
  // getItemD and getItemC return fields built from the plain entries d and c. These are distinct
  // from itemLowerD and itemLowerC, which come from lower_d and lower_c.
  public final Item getItemD() { return itemD; }
  public final Item getItemC() { return itemC; }
  public final Item getItemU3() { return itemU3; }
  public final Item getItemLowerH4() { return itemLowerH4; }
  public final Item getItemG4() { return itemG4; }
  public final Item getItemS3() { return itemS3; }
  public final Item getItemLowerN() { return itemLowerN; }
  public final Item getItemLowerC() { return itemLowerC; }
  public final Item getItemLowerT() { return itemLowerT; }
  public final Item getItemT3() { return itemT3; }
  public final Item getItemE3() { return itemE3; }
  public final Item getItemLowerI4() { return itemLowerI4; }
  public final Item getItemLowerI0() { return itemLowerI0; }
  public final Item getItemQ3() { return itemQ3; }
  public final Item getItemP3() { return itemP3; }
  public final Item getItemLowerG3() { return itemLowerG3; }
  public final Item getItemLowerI3() { return itemLowerI3; }
  public final Item getItemLowerF3() { return itemLowerF3; }
  public final Item getItemLowerK3() { return itemLowerK3; }
  public final Item getItemLowerJ3() { return itemLowerJ3; }
  public final Item getItemLowerH3() { return itemLowerH3; }
  // getItemT0 to getItemU0 return itemT0 to itemU0, declared in the same order below. The fields
  // are final and set once at class initialization, so a caller may keep the returned reference
  // instead of calling the getter again.
  public final Item getItemT0() { return itemT0; }
  public final Item getItemV0() { return itemV0; }
  public final Item getItemS0() { return itemS0; }
  public final Item getItemX0() { return itemX0; }
  public final Item getItemW0() { return itemW0; }
  public final Item getItemU0() { return itemU0; }
  public final Item getItemM1() { return itemM1; }
  public final Item getItemO1() { return itemO1; }
  public final Item getItemL1() { return itemL1; }
  public final Item getItemQ1() { return itemQ1; }
  public final Item getItemP1() { return itemP1; }
  public final Item getItemN1() { return itemN1; }
  public final Item getItemLowerN2() { return itemLowerN2; }
  public final Item getItemLowerP2() { return itemLowerP2; }
  public final Item getItemLowerM2() { return itemLowerM2; }
  public final Item getItemLowerR2() { return itemLowerR2; }
  public final Item getItemLowerQ2() { return itemLowerQ2; }
  public final Item getItemLowerO2() { return itemLowerO2; }
  // getItemK2 to getItemL2 return itemK2, itemM2, itemJ2, itemN2 and itemL2, matching the order in
  // which those fields are declared below.
  public final Item getItemK2() { return itemK2; }
  public final Item getItemM2() { return itemM2; }
  public final Item getItemJ2() { return itemJ2; }
  public final Item getItemN2() { return itemN2; }
  public final Item getItemL2() { return itemL2; }
  public final Item getItemH0() { return itemH0; }
  public final Item getItemJ0() { return itemJ0; }
  public final Item getItemG0() { return itemG0; }
  public final Item getItemL0() { return itemL0; }
  public final Item getItemK0() { return itemK0; }
  public final Item getItemI0() { return itemI0; }
  public final Item getItemU2() { return itemU2; }
  public final Item getItemW2() { return itemW2; }
  public final Item getItemT2() { return itemT2; }
  public final Item getItemY2() { return itemY2; }
  public final Item getItemX2() { return itemX2; }
  public final Item getItemV2() { return itemV2; }
  public final Item getItemLowerD2() { return itemLowerD2; }
  public final Item getItemLowerF2() { return itemLowerF2; }
  public final Item getItemLowerC2() { return itemLowerC2; }
  public final Item getItemLowerG2() { return itemLowerG2; }
  // This is the last getter. A new Item field needs its own getter written by hand, because
  // nothing here generates accessors or lists the fields, and a private field cannot be reached
  // from outside without one.
  public final Item getItemLowerE2() { return itemLowerE2; }

  // One shared Item per ItemKeys entry
  private static final Item itemLowerR3 = new Item(ItemKeys.lower_r_3);
  // Every Item field is private static final and is built during class initialization, one after
  // another in source order and after INSTANCE. All 299 are created the first time the class is
  // touched, even if the caller only wants one text handle. ItemKeys is not imported, so it
  // resolves from the app.koin package.
  private static final Item itemLowerT3 = new Item(ItemKeys.lower_t_3);
  private static final Item itemLowerQ3 = new Item(ItemKeys.lower_q_3);
  private static final Item itemLowerU3 = new Item(ItemKeys.lower_u_3);
  private static final Item itemLowerS3 = new Item(ItemKeys.lower_s_3);
  private static final Item itemLowerP0 = new Item(ItemKeys.lower_p_0);
  private static final Item itemLowerR0 = new Item(ItemKeys.lower_r_0);
  private static final Item itemLowerO0 = new Item(ItemKeys.lower_o_0);
  private static final Item itemLowerT0 = new Item(ItemKeys.lower_t_0);
  private static final Item itemLowerS0 = new Item(ItemKeys.lower_s_0);
  private static final Item itemLowerQ0 = new Item(ItemKeys.lower_q_0);
  private static final Item itemLowerY2 = new Item(ItemKeys.lower_y_2);
  // itemA2 and itemLowerX2 on the next line are independent objects. Each field gets its own new
  // Item, so no two fields share one, even if they were given equal entries.
  private static final Item itemA2 = new Item(ItemKeys.a_2);
  private static final Item itemLowerX2 = new Item(ItemKeys.lower_x_2);
  private static final Item itemC2 = new Item(ItemKeys.c_2);
  private static final Item itemB2 = new Item(ItemKeys.b_2);
  private static final Item itemLowerZ2 = new Item(ItemKeys.lower_z_2);
  private static final Item itemE2 = new Item(ItemKeys.e_2);
  private static final Item itemG2 = new Item(ItemKeys.g_2);
  private static final Item itemD2 = new Item(ItemKeys.d_2);
  private static final Item itemI2 = new Item(ItemKeys.i_2);
  private static final Item itemH2 = new Item(ItemKeys.h_2);
  private static final Item itemF2 = new Item(ItemKeys.f_2);
  // If any Item constructor in this list throws, class initialization stops with
  // ExceptionInInitializerError and the fields after it are never assigned. Every later use of
  // FieldRegistry in that JVM then fails with NoClassDefFoundError, including the StringResource
  // members that have nothing to do with the failing Item.
  private static final Item itemLowerL1 = new Item(ItemKeys.lower_l_1);
  private static final Item itemLowerN1 = new Item(ItemKeys.lower_n_1);
  private static final Item itemLowerK1 = new Item(ItemKeys.lower_k_1);
  private static final Item itemLowerP1 = new Item(ItemKeys.lower_p_1);
  private static final Item itemLowerO1 = new Item(ItemKeys.lower_o_1);
  private static final Item itemLowerM1 = new Item(ItemKeys.lower_m_1);
  private static final Item itemS1 = new Item(ItemKeys.s_1);
  private static final Item itemU1 = new Item(ItemKeys.u_1);
  private static final Item itemR1 = new Item(ItemKeys.r_1);
  private static final Item itemW1 = new Item(ItemKeys.w_1);
  private static final Item itemV1 = new Item(ItemKeys.v_1);
  private static final Item itemT1 = new Item(ItemKeys.t_1);
  private static final Item itemY1 = new Item(ItemKeys.y_1);
  private static final Item itemLowerA2 = new Item(ItemKeys.lower_a_2);
  private static final Item itemX1 = new Item(ItemKeys.x_1);
  private static final Item itemLowerB2 = new Item(ItemKeys.lower_b_2);
  private static final Item itemZ1 = new Item(ItemKeys.z_1);
  private static final Item itemN0 = new Item(ItemKeys.n_0);
  private static final Item itemP0 = new Item(ItemKeys.p_0);
  private static final Item itemM0 = new Item(ItemKeys.m_0);
  private static final Item itemR0 = new Item(ItemKeys.r_0);
  private static final Item itemQ0 = new Item(ItemKeys.q_0);
  private static final Item itemO0 = new Item(ItemKeys.o_0);
  // itemZ0 is what getItemZ0 returns. The order of these fields only decides which Item is built
  // first during class initialization; it has no effect on which object a getter returns.
  private static final Item itemZ0 = new Item(ItemKeys.z_0);
  private static final Item itemLowerB1 = new Item(ItemKeys.lower_b_1);
  private static final Item itemY0 = new Item(ItemKeys.y_0);
  private static final Item itemLowerD1 = new Item(ItemKeys.lower_d_1);
  private static final Item itemLowerC1 = new Item(ItemKeys.lower_c_1);
  private static final Item itemLowerA1 = new Item(ItemKeys.lower_a_1);
  private static final Item itemLowerT2 = new Item(ItemKeys.lower_t_2);
  private static final Item itemLowerV2 = new Item(ItemKeys.lower_v_2);
  private static final Item itemLowerS2 = new Item(ItemKeys.lower_s_2);
  private static final Item itemLowerW2 = new Item(ItemKeys.lower_w_2);
  private static final Item itemLowerU2 = new Item(ItemKeys.lower_u_2);
  private static final Item itemLowerV0 = new Item(ItemKeys.lower_v_0);
  private static final Item itemLowerX0 = new Item(ItemKeys.lower_x_0);
  private static final Item itemLowerU0 = new Item(ItemKeys.lower_u_0);
  private static final Item itemLowerZ0 = new Item(ItemKeys.lower_z_0);
  private static final Item itemLowerY0 = new Item(ItemKeys.lower_y_0);
  private static final Item itemLowerW0 = new Item(ItemKeys.lower_w_0);
  private static final Item itemB0 = new Item(ItemKeys.b_0);
  private static final Item itemD0 = new Item(ItemKeys.d_0);
  private static final Item itemA0 = new Item(ItemKeys.a_0);
  private static final Item itemF0 = new Item(ItemKeys.f_0);
  private static final Item itemE0 = new Item(ItemKeys.e_0);
  private static final Item itemC0 = new Item(ItemKeys.c_0);
  private static final Item itemLowerI2 = new Item(ItemKeys.lower_i_2);
  private static final Item itemLowerK2 = new Item(ItemKeys.lower_k_2);
  private static final Item itemLowerH2 = new Item(ItemKeys.lower_h_2);
  private static final Item itemLowerL2 = new Item(ItemKeys.lower_l_2);
  private static final Item itemLowerJ2 = new Item(ItemKeys.lower_j_2);
  private static final Item itemLowerW1 = new Item(ItemKeys.lower_w_1);
  private static final Item itemLowerY1 = new Item(ItemKeys.lower_y_1);
  private static final Item itemLowerV1 = new Item(ItemKeys.lower_v_1);
  private static final Item itemLowerZ1 = new Item(ItemKeys.lower_z_1);
  private static final Item itemLowerX1 = new Item(ItemKeys.lower_x_1);
  private static final Item itemB1 = new Item(ItemKeys.b_1);
  private static final Item itemD1 = new Item(ItemKeys.d_1);
  private static final Item itemA1 = new Item(ItemKeys.a_1);
  private static final Item itemE1 = new Item(ItemKeys.e_1);
  private static final Item itemC1 = new Item(ItemKeys.c_1);
  private static final Item itemLowerA3 = new Item(ItemKeys.lower_a_3);
  private static final Item itemLowerC3 = new Item(ItemKeys.lower_c_3);
  private static final Item itemZ2 = new Item(ItemKeys.z_2);
  private static final Item itemLowerE3 = new Item(ItemKeys.lower_e_3);
  private static final Item itemLowerD3 = new Item(ItemKeys.lower_d_3);
  private static final Item itemLowerB3 = new Item(ItemKeys.lower_b_3);
  private static final Item itemLowerW3 = new Item(ItemKeys.lower_w_3);
  private static final Item itemLowerY3 = new Item(ItemKeys.lower_y_3);
  private static final Item itemLowerV3 = new Item(ItemKeys.lower_v_3);
  private static final Item itemLowerZ3 = new Item(ItemKeys.lower_z_3);
  private static final Item itemLowerX3 = new Item(ItemKeys.lower_x_3);
  private static final Item itemLowerM3 = new Item(ItemKeys.lower_m_3);
  private static final Item itemLowerO3 = new Item(ItemKeys.lower_o_3);
  private static final Item itemLowerL3 = new Item(ItemKeys.lower_l_3);
  private static final Item itemLowerP3 = new Item(ItemKeys.lower_p_3);
  private static final Item itemLowerN3 = new Item(ItemKeys.lower_n_3);
  private static final Item itemG1 = new Item(ItemKeys.g_1);
  private static final Item itemI1 = new Item(ItemKeys.i_1);
  private static final Item itemF1 = new Item(ItemKeys.f_1);
  private static final Item itemK1 = new Item(ItemKeys.k_1);
  private static final Item itemJ1 = new Item(ItemKeys.j_1);
  private static final Item itemH1 = new Item(ItemKeys.h_1);
  private static final Item itemP2 = new Item(ItemKeys.p_2);
  private static final Item itemR2 = new Item(ItemKeys.r_2);
  private static final Item itemO2 = new Item(ItemKeys.o_2);
  private static final Item itemS2 = new Item(ItemKeys.s_2);
  private static final Item itemQ2 = new Item(ItemKeys.q_2);
  private static final Item itemE = new Item(ItemKeys.e);
  private static final Item itemLowerJ0 = new Item(ItemKeys.lower_j_0);
  private static final Item itemLowerJ = new Item(ItemKeys.lower_j);
  private static final Item itemG3 = new Item(ItemKeys.g_3);
  private static final Item itemLowerS = new Item(ItemKeys.lower_s);
  private static final Item itemLowerM = new Item(ItemKeys.lower_m);
  private static final Item itemJ = new Item(ItemKeys.j);
  private static final Item itemB = new Item(ItemKeys.b);
  private static final Item itemN3 = new Item(ItemKeys.n_3);
  private static final Item itemH = new Item(ItemKeys.h);
  private static final Item itemG = new Item(ItemKeys.g);
  private static final Item itemI = new Item(ItemKeys.i);
  private static final Item itemK3 = new Item(ItemKeys.k_3);
  private static final Item itemJ3 = new Item(ItemKeys.j_3);
  private static final Item itemL3 = new Item(ItemKeys.l_3);
  private static final Item itemH3 = new Item(ItemKeys.h_3);
  private static final Item itemI3 = new Item(ItemKeys.i_3);
  private static final Item itemC3 = new Item(ItemKeys.c_3);
  private static final Item itemLowerG4 = new Item(ItemKeys.lower_g_4);
  private static final Item itemD3 = new Item(ItemKeys.d_3);
  private static final Item itemLowerR = new Item(ItemKeys.lower_r);
  private static final Item itemLowerA = new Item(ItemKeys.lower_a);
  private static final Item itemO = new Item(ItemKeys.o);
  private static final Item itemM3 = new Item(ItemKeys.m_3);
  private static final Item itemLowerB0 = new Item(ItemKeys.lower_b_0);
  private static final Item itemF4 = new Item(ItemKeys.f_4);
  private static final Item itemLowerH0 = new Item(ItemKeys.lower_h_0);
  private static final Item itemF = new Item(ItemKeys.f);
  private static final Item itemLowerJ4 = new Item(ItemKeys.lower_j_4);
  private static final Item itemLowerG0 = new Item(ItemKeys.lower_g_0);
  private static final Item itemT = new Item(ItemKeys.t);
  private static final Item itemU = new Item(ItemKeys.u);
  private static final Item itemLowerL4 = new Item(ItemKeys.lower_l_4);
  private static final Item itemLowerM4 = new Item(ItemKeys.lower_m_4);
  private static final Item itemV = new Item(ItemKeys.v);
  private static final Item itemW = new Item(ItemKeys.w);
  private static final Item itemLowerN4 = new Item(ItemKeys.lower_n_4);
  private static final Item itemLowerO4 = new Item(ItemKeys.lower_o_4);
  private static final Item itemX = new Item(ItemKeys.x);
  private static final Item itemY = new Item(ItemKeys.y);
  private static final Item itemR = new Item(ItemKeys.r);
  private static final Item itemS = new Item(ItemKeys.s);
  private static final Item itemP = new Item(ItemKeys.p);
  private static final Item itemQ = new Item(ItemKeys.q);
  private static final Item itemZ = new Item(ItemKeys.z);
  private static final Item itemLowerA0 = new Item(ItemKeys.lower_a_0);
  private static final Item itemM = new Item(ItemKeys.m);
  private static final Item itemN = new Item(ItemKeys.n);
  private static final Item itemK = new Item(ItemKeys.k);
  private static final Item itemL = new Item(ItemKeys.l);
  private static final Item itemLowerL0 = new Item(ItemKeys.lower_l_0);
  private static final Item itemLowerQ = new Item(ItemKeys.lower_q);
  private static final Item itemLowerP = new Item(ItemKeys.lower_p);
  private static final Item itemO3 = new Item(ItemKeys.o_3);
  private static final Item itemLowerH = new Item(ItemKeys.lower_h);
  private static final Item itemLowerP4 = new Item(ItemKeys.lower_p_4);
  private static final Item itemA3 = new Item(ItemKeys.a_3);
  private static final Item itemB3 = new Item(ItemKeys.b_3);
  private static final Item itemLowerF0 = new Item(ItemKeys.lower_f_0);
  private static final Item itemZ3 = new Item(ItemKeys.z_3);
  private static final Item itemLowerN0 = new Item(ItemKeys.lower_n_0);
  private static final Item itemLowerC4 = new Item(ItemKeys.lower_c_4);
  private static final Item itemLowerB4 = new Item(ItemKeys.lower_b_4);
  private static final Item itemLowerA4 = new Item(ItemKeys.lower_a_4);
  private static final Item itemLowerZ = new Item(ItemKeys.lower_z);
  private static final Item itemLowerW = new Item(ItemKeys.lower_w);
  private static final Item itemA = new Item(ItemKeys.a);
  private static final Item itemR3 = new Item(ItemKeys.r_3);
  private static final Item itemLowerL = new Item(ItemKeys.lower_l);
  private static final Item itemLowerX = new Item(ItemKeys.lower_x);
  private static final Item itemLowerV = new Item(ItemKeys.lower_v);
  private static final Item itemLowerY = new Item(ItemKeys.lower_y);
  private static final Item itemLowerG = new Item(ItemKeys.lower_g);
  private static final Item itemLowerE = new Item(ItemKeys.lower_e);
  private static final Item itemLowerF = new Item(ItemKeys.lower_f);
  private static final Item itemLowerD = new Item(ItemKeys.lower_d);
  private static final Item itemLowerT4 = new Item(ItemKeys.lower_t_4);
  private static final Item itemLowerS4 = new Item(ItemKeys.lower_s_4);
  private static final Item itemA4 = new Item(ItemKeys.a_4);
  private static final Item itemB4 = new Item(ItemKeys.b_4);
  private static final Item itemLowerR4 = new Item(ItemKeys.lower_r_4);
  private static final Item itemLowerW4 = new Item(ItemKeys.lower_w_4);
  private static final Item itemLowerX4 = new Item(ItemKeys.lower_x_4);
  private static final Item itemLowerU4 = new Item(ItemKeys.lower_u_4);
  private static final Item itemLowerV4 = new Item(ItemKeys.lower_v_4);
  private static final Item itemLowerQ4 = new Item(ItemKeys.lower_q_4);
  private static final Item itemC4 = new Item(ItemKeys.c_4);
  private static final Item itemD4 = new Item(ItemKeys.d_4);
  private static final Item itemLowerY4 = new Item(ItemKeys.lower_y_4);
  private static final Item itemLowerZ4 = new Item(ItemKeys.lower_z_4);
  private static final Item itemH4 = new Item(ItemKeys.h_4);
  private static final Item itemLowerE0 = new Item(ItemKeys.lower_e_0);
  private static final Item itemJ4 = new Item(ItemKeys.j_4);
  private static final Item itemK4 = new Item(ItemKeys.k_4);
  private static final Item itemI4 = new Item(ItemKeys.i_4);
  private static final Item itemLowerD4 = new Item(ItemKeys.lower_d_4);
  private static final Item itemLowerB = new Item(ItemKeys.lower_b);
  private static final Item itemE4 = new Item(ItemKeys.e_4);
  private static final Item itemW3 = new Item(ItemKeys.w_3);
  private static final Item itemX3 = new Item(ItemKeys.x_3);
  private static final Item itemLowerK = new Item(ItemKeys.lower_k);
  private static final Item itemLowerU = new Item(ItemKeys.lower_u);
  private static final Item itemLowerK0 = new Item(ItemKeys.lower_k_0);
  private static final Item itemLowerK4 = new Item(ItemKeys.lower_k_4);
  private static final Item itemL4 = new Item(ItemKeys.l_4);
  private static final Item itemLowerE4 = new Item(ItemKeys.lower_e_4);
  private static final Item itemLowerF4 = new Item(ItemKeys.lower_f_4);
  private static final Item itemV3 = new Item(ItemKeys.v_3);
  private static final Item itemM4 = new Item(ItemKeys.m_4);
  private static final Item itemLowerO = new Item(ItemKeys.lower_o);
  private static final Item itemF3 = new Item(ItemKeys.f_3);
  private static final Item itemLowerM0 = new Item(ItemKeys.lower_m_0);
  private static final Item itemLowerD0 = new Item(ItemKeys.lower_d_0);
  private static final Item itemLowerC0 = new Item(ItemKeys.lower_c_0);
  private static final Item itemLowerI = new Item(ItemKeys.lower_i);
  private static final Item itemY3 = new Item(ItemKeys.y_3);
  private static final Item itemD = new Item(ItemKeys.d);
  private static final Item itemC = new Item(ItemKeys.c);
  private static final Item itemU3 = new Item(ItemKeys.u_3);
  private static final Item itemLowerH4 = new Item(ItemKeys.lower_h_4);
  private static final Item itemG4 = new Item(ItemKeys.g_4);
  private static final Item itemS3 = new Item(ItemKeys.s_3);
  private static final Item itemLowerN = new Item(ItemKeys.lower_n);
  private static final Item itemLowerC = new Item(ItemKeys.lower_c);
  private static final Item itemLowerT = new Item(ItemKeys.lower_t);
  private static final Item itemT3 = new Item(ItemKeys.t_3);
  private static final Item itemE3 = new Item(ItemKeys.e_3);
  private static final Item itemLowerI4 = new Item(ItemKeys.lower_i_4);
  private static final Item itemLowerI0 = new Item(ItemKeys.lower_i_0);
  private static final Item itemQ3 = new Item(ItemKeys.q_3);
  private static final Item itemP3 = new Item(ItemKeys.p_3);
  private static final Item itemLowerG3 = new Item(ItemKeys.lower_g_3);
  private static final Item itemLowerI3 = new Item(ItemKeys.lower_i_3);
  private static final Item itemLowerF3 = new Item(ItemKeys.lower_f_3);
  private static final Item itemLowerK3 = new Item(ItemKeys.lower_k_3);
  private static final Item itemLowerJ3 = new Item(ItemKeys.lower_j_3);
  private static final Item itemLowerH3 = new Item(ItemKeys.lower_h_3);
  private static final Item itemT0 = new Item(ItemKeys.t_0);
  private static final Item itemV0 = new Item(ItemKeys.v_0);
  private static final Item itemS0 = new Item(ItemKeys.s_0);
  private static final Item itemX0 = new Item(ItemKeys.x_0);
  private static final Item itemW0 = new Item(ItemKeys.w_0);
  private static final Item itemU0 = new Item(ItemKeys.u_0);
  private static final Item itemM1 = new Item(ItemKeys.m_1);
  private static final Item itemO1 = new Item(ItemKeys.o_1);
  private static final Item itemL1 = new Item(ItemKeys.l_1);
  private static final Item itemQ1 = new Item(ItemKeys.q_1);
  private static final Item itemP1 = new Item(ItemKeys.p_1);
  private static final Item itemN1 = new Item(ItemKeys.n_1);
  private static final Item itemLowerR1 = new Item(ItemKeys.lower_r_1);
  private static final Item itemLowerT1 = new Item(ItemKeys.lower_t_1);
  private static final Item itemLowerQ1 = new Item(ItemKeys.lower_q_1);
  private static final Item itemLowerU1 = new Item(ItemKeys.lower_u_1);
  private static final Item itemLowerS1 = new Item(ItemKeys.lower_s_1);
  private static final Item itemLowerN2 = new Item(ItemKeys.lower_n_2);
  private static final Item itemLowerP2 = new Item(ItemKeys.lower_p_2);
  private static final Item itemLowerM2 = new Item(ItemKeys.lower_m_2);
  private static final Item itemLowerR2 = new Item(ItemKeys.lower_r_2);
  private static final Item itemLowerQ2 = new Item(ItemKeys.lower_q_2);
  private static final Item itemLowerO2 = new Item(ItemKeys.lower_o_2);
  private static final Item itemK2 = new Item(ItemKeys.k_2);
  private static final Item itemM2 = new Item(ItemKeys.m_2);
  private static final Item itemJ2 = new Item(ItemKeys.j_2);
  private static final Item itemN2 = new Item(ItemKeys.n_2);
  private static final Item itemL2 = new Item(ItemKeys.l_2);
  private static final Item itemH0 = new Item(ItemKeys.h_0);
  private static final Item itemJ0 = new Item(ItemKeys.j_0);
  private static final Item itemG0 = new Item(ItemKeys.g_0);
  private static final Item itemL0 = new Item(ItemKeys.l_0);
  private static final Item itemK0 = new Item(ItemKeys.k_0);
  private static final Item itemI0 = new Item(ItemKeys.i_0);
  private static final Item itemU2 = new Item(ItemKeys.u_2);
  private static final Item itemW2 = new Item(ItemKeys.w_2);
  private static final Item itemT2 = new Item(ItemKeys.t_2);
  private static final Item itemY2 = new Item(ItemKeys.y_2);
  private static final Item itemX2 = new Item(ItemKeys.x_2);
  private static final Item itemV2 = new Item(ItemKeys.v_2);
  private static final Item itemLowerD2 = new Item(ItemKeys.lower_d_2);
  private static final Item itemLowerF2 = new Item(ItemKeys.lower_f_2);
  private static final Item itemLowerC2 = new Item(ItemKeys.lower_c_2);
  private static final Item itemLowerG2 = new Item(ItemKeys.lower_g_2);
  private static final Item itemLowerE2 = new Item(ItemKeys.lower_e_2);
  private static final Item itemLowerF1 = new Item(ItemKeys.lower_f_1);
  private static final Item itemLowerH1 = new Item(ItemKeys.lower_h_1);
  private static final Item itemLowerE1 = new Item(ItemKeys.lower_e_1);
  private static final Item itemLowerJ1 = new Item(ItemKeys.lower_j_1);
  private static final Item itemLowerI1 = new Item(ItemKeys.lower_i_1);
  private static final Item itemLowerG1 = new Item(ItemKeys.lower_g_1);

  // Named texts: the About screen's, and the bundled libraries' that LicenseTextProvider reads.
  public static final StringResource applicationId = new StringResource(R.string.applicationId);
  // Unlike the method-based texts, this field and its two neighbours are built once, during class
  // initialization after all the Item fields, and then shared. Callers read them as
  // FieldRegistry.applicationVersion, without parentheses, so turning one into a method, or a
  // method into a field, changes how every caller must refer to it.
  public static final StringResource applicationVersion = new StringResource(R.string.applicationVersion);
  public static final StringResource feedbackEmail = new StringResource(R.string.feedbackEmail);
  // The library texts are methods, not fields, so each call builds a new StringResource and none
  // of them is created at class initialization. They are named by library ordinal and then text
  // ordinal, running from firstLibraryFirstText to fifteenthLibrarySixthText.
  public static StringResource firstLibraryFirstText() { return new StringResource(R.string.firstLibraryFirstText); }
  public static StringResource firstLibrarySecondText() { return new StringResource(R.string.firstLibrarySecondText); }
  public static StringResource firstLibraryThirdText() { return new StringResource(R.string.firstLibraryThirdText); }
  public static StringResource firstLibraryFourthText() { return new StringResource(R.string.firstLibraryFourthText); }
  public static StringResource firstLibraryFifthText() { return new StringResource(R.string.firstLibraryFifthText); }
  public static StringResource firstLibrarySixthText() { return new StringResource(R.string.firstLibrarySixthText); }
  public static StringResource secondLibraryFirstText() { return new StringResource(R.string.secondLibraryFirstText); }
  public static StringResource secondLibrarySecondText() { return new StringResource(R.string.secondLibrarySecondText); }
  public static StringResource secondLibraryThirdText() { return new StringResource(R.string.secondLibraryThirdText); }
  public static StringResource secondLibraryFourthText() { return new StringResource(R.string.secondLibraryFourthText); }
  public static StringResource secondLibraryFifthText() { return new StringResource(R.string.secondLibraryFifthText); }
  public static StringResource secondLibrarySixthText() { return new StringResource(R.string.secondLibrarySixthText); }
  // The third library has five texts, ending at thirdLibraryFifthText. The same is true for the
  // fourth, fifth, ninth, twelfth and thirteenth libraries, while the other nine have six. Code
  // written for a six-text layout must leave out the sixth call for these six libraries, or it
  // will not compile.
  public static StringResource thirdLibraryFirstText() { return new StringResource(R.string.thirdLibraryFirstText); }
  public static StringResource thirdLibrarySecondText() { return new StringResource(R.string.thirdLibrarySecondText); }
  public static StringResource thirdLibraryThirdText() { return new StringResource(R.string.thirdLibraryThirdText); }
  public static StringResource thirdLibraryFourthText() { return new StringResource(R.string.thirdLibraryFourthText); }
  public static StringResource thirdLibraryFifthText() { return new StringResource(R.string.thirdLibraryFifthText); }
  public static StringResource fourthLibraryFirstText() { return new StringResource(R.string.fourthLibraryFirstText); }
  public static StringResource fourthLibrarySecondText() { return new StringResource(R.string.fourthLibrarySecondText); }
  public static StringResource fourthLibraryThirdText() { return new StringResource(R.string.fourthLibraryThirdText); }
  public static StringResource fourthLibraryFourthText() { return new StringResource(R.string.fourthLibraryFourthText); }
  public static StringResource fourthLibraryFifthText() { return new StringResource(R.string.fourthLibraryFifthText); }
  public static StringResource fifthLibraryFirstText() { return new StringResource(R.string.fifthLibraryFirstText); }
  public static StringResource fifthLibrarySecondText() { return new StringResource(R.string.fifthLibrarySecondText); }
  public static StringResource fifthLibraryThirdText() { return new StringResource(R.string.fifthLibraryThirdText); }
  public static StringResource fifthLibraryFourthText() { return new StringResource(R.string.fifthLibraryFourthText); }
  public static StringResource fifthLibraryFifthText() { return new StringResource(R.string.fifthLibraryFifthText); }
  public static StringResource sixthLibraryFirstText() { return new StringResource(R.string.sixthLibraryFirstText); }
  public static StringResource sixthLibrarySecondText() { return new StringResource(R.string.sixthLibrarySecondText); }
  public static StringResource sixthLibraryThirdText() { return new StringResource(R.string.sixthLibraryThirdText); }
  public static StringResource sixthLibraryFourthText() { return new StringResource(R.string.sixthLibraryFourthText); }
  public static StringResource sixthLibraryFifthText() { return new StringResource(R.string.sixthLibraryFifthText); }
  public static StringResource sixthLibrarySixthText() { return new StringResource(R.string.sixthLibrarySixthText); }
  public static StringResource seventhLibraryFirstText() { return new StringResource(R.string.seventhLibraryFirstText); }
  public static StringResource seventhLibrarySecondText() { return new StringResource(R.string.seventhLibrarySecondText); }
  public static StringResource seventhLibraryThirdText() { return new StringResource(R.string.seventhLibraryThirdText); }
  public static StringResource seventhLibraryFourthText() { return new StringResource(R.string.seventhLibraryFourthText); }
  public static StringResource seventhLibraryFifthText() { return new StringResource(R.string.seventhLibraryFifthText); }
  public static StringResource seventhLibrarySixthText() { return new StringResource(R.string.seventhLibrarySixthText); }
  public static StringResource eighthLibraryFirstText() { return new StringResource(R.string.eighthLibraryFirstText); }
  public static StringResource eighthLibrarySecondText() { return new StringResource(R.string.eighthLibrarySecondText); }
  public static StringResource eighthLibraryThirdText() { return new StringResource(R.string.eighthLibraryThirdText); }
  public static StringResource eighthLibraryFourthText() { return new StringResource(R.string.eighthLibraryFourthText); }
  public static StringResource eighthLibraryFifthText() { return new StringResource(R.string.eighthLibraryFifthText); }
  public static StringResource eighthLibrarySixthText() { return new StringResource(R.string.eighthLibrarySixthText); }
  public static StringResource ninthLibraryFirstText() { return new StringResource(R.string.ninthLibraryFirstText); }
  public static StringResource ninthLibrarySecondText() { return new StringResource(R.string.ninthLibrarySecondText); }
  public static StringResource ninthLibraryThirdText() { return new StringResource(R.string.ninthLibraryThirdText); }
  public static StringResource ninthLibraryFourthText() { return new StringResource(R.string.ninthLibraryFourthText); }
  public static StringResource ninthLibraryFifthText() { return new StringResource(R.string.ninthLibraryFifthText); }
  public static StringResource tenthLibraryFirstText() { return new StringResource(R.string.tenthLibraryFirstText); }
  public static StringResource tenthLibrarySecondText() { return new StringResource(R.string.tenthLibrarySecondText); }
  public static StringResource tenthLibraryThirdText() { return new StringResource(R.string.tenthLibraryThirdText); }
  public static StringResource tenthLibraryFourthText() { return new StringResource(R.string.tenthLibraryFourthText); }
  public static StringResource tenthLibraryFifthText() { return new StringResource(R.string.tenthLibraryFifthText); }
  public static StringResource tenthLibrarySixthText() { return new StringResource(R.string.tenthLibrarySixthText); }
  public static StringResource eleventhLibraryFirstText() { return new StringResource(R.string.eleventhLibraryFirstText); }
  public static StringResource eleventhLibrarySecondText() { return new StringResource(R.string.eleventhLibrarySecondText); }
  public static StringResource eleventhLibraryThirdText() { return new StringResource(R.string.eleventhLibraryThirdText); }
  public static StringResource eleventhLibraryFourthText() { return new StringResource(R.string.eleventhLibraryFourthText); }
  public static StringResource eleventhLibraryFifthText() { return new StringResource(R.string.eleventhLibraryFifthText); }
  public static StringResource eleventhLibrarySixthText() { return new StringResource(R.string.eleventhLibrarySixthText); }
  public static StringResource twelfthLibraryFirstText() { return new StringResource(R.string.twelfthLibraryFirstText); }
  public static StringResource twelfthLibrarySecondText() { return new StringResource(R.string.twelfthLibrarySecondText); }
  public static StringResource twelfthLibraryThirdText() { return new StringResource(R.string.twelfthLibraryThirdText); }
  public static StringResource twelfthLibraryFourthText() { return new StringResource(R.string.twelfthLibraryFourthText); }
  public static StringResource twelfthLibraryFifthText() { return new StringResource(R.string.twelfthLibraryFifthText); }
  public static StringResource thirteenthLibraryFirstText() { return new StringResource(R.string.thirteenthLibraryFirstText); }
  public static StringResource thirteenthLibrarySecondText() { return new StringResource(R.string.thirteenthLibrarySecondText); }
  public static StringResource thirteenthLibraryThirdText() { return new StringResource(R.string.thirteenthLibraryThirdText); }
  public static StringResource thirteenthLibraryFourthText() { return new StringResource(R.string.thirteenthLibraryFourthText); }
  public static StringResource thirteenthLibraryFifthText() { return new StringResource(R.string.thirteenthLibraryFifthText); }
  public static StringResource fourteenthLibraryFirstText() { return new StringResource(R.string.fourteenthLibraryFirstText); }
  public static StringResource fourteenthLibrarySecondText() { return new StringResource(R.string.fourteenthLibrarySecondText); }
  public static StringResource fourteenthLibraryThirdText() { return new StringResource(R.string.fourteenthLibraryThirdText); }
  public static StringResource fourteenthLibraryFourthText() { return new StringResource(R.string.fourteenthLibraryFourthText); }
  public static StringResource fourteenthLibraryFifthText() { return new StringResource(R.string.fourteenthLibraryFifthText); }
  public static StringResource fourteenthLibrarySixthText() { return new StringResource(R.string.fourteenthLibrarySixthText); }
  // The fifteenth library is the last one. Adding a sixteenth means adding one method per text,
  // each wrapping its own R.string entry, and each entry must exist for the class to compile.
  public static StringResource fifteenthLibraryFirstText() { return new StringResource(R.string.fifteenthLibraryFirstText); }
  public static StringResource fifteenthLibrarySecondText() { return new StringResource(R.string.fifteenthLibrarySecondText); }
  public static StringResource fifteenthLibraryThirdText() { return new StringResource(R.string.fifteenthLibraryThirdText); }
  public static StringResource fifteenthLibraryFourthText() { return new StringResource(R.string.fifteenthLibraryFourthText); }
  public static StringResource fifteenthLibraryFifthText() { return new StringResource(R.string.fifteenthLibraryFifthText); }
  public static StringResource fifteenthLibrarySixthText() { return new StringResource(R.string.fifteenthLibrarySixthText); }

  // Named texts: the game configuration and troubleshooting screens'.
  public static final StringResource telemetryIsConfigured = new StringResource(R.string.telemetryIsConfigured);
  // These texts are static final fields, like applicationId, so all of them are built at class
  // initialization after every Item field and then shared by every caller. If any of them failed
  // to build, the whole class would fail to initialize along with it.
  public static final StringResource nextInstruction = new StringResource(R.string.nextInstruction);
  public static final StringResource noWifiError = new StringResource(R.string.noWifiError);
  public static final StringResource unknownGame = new StringResource(R.string.unknownGame);
  public static final StringResource recordingNotSupportedHighlight = new StringResource(R.string.recordingNotSupportedHighlight);
  // This is a separate handle to a separate R.string entry from the highlight on the line above,
  // so the two texts can be changed independently.
  public static final StringResource recordingNotSupportedMessage = new StringResource(R.string.recordingNotSupportedMessage);
  public static final StringResource sendEmail = new StringResource(R.string.sendEmail);
  public static final StringResource analyzeLapsInfo = new StringResource(R.string.analyzeLapsInfo);
  public static final StringResource analyzeMyLaps = new StringResource(R.string.analyzeMyLaps);
  public static final StringResource gameRequiresNoConfiguration = new StringResource(R.string.gameRequiresNoConfiguration);
  public static final StringResource gettingItAllConnected = new StringResource(R.string.gettingItAllConnected);
  public static final StringResource enableTelemetryInGame = new StringResource(R.string.enableTelemetryInGame);
  public static final StringResource ok = new StringResource(R.string.ok);
  public static final StringResource checkoutAllInstructions = new StringResource(R.string.checkoutAllInstructions);
  public static final StringResource emailSent = new StringResource(R.string.emailSent);
  // emailFailedMessage, emailSent, sendEmail and feedbackEmail each wrap their own R.string entry,
  // so changing one of these texts leaves the others untouched.
  public static final StringResource emailFailedMessage = new StringResource(R.string.emailFailedMessage);
  public static final StringResource screenTitle = new StringResource(R.string.screenTitle);
  public static final StringResource screenSubtitle = new StringResource(R.string.screenSubtitle);
  // The step texts come in title and text pairs for the intro, config, follow-up and final steps,
  // with openConfigButton placed between the config and follow-up pairs. Adding a step means
  // adding both halves of its pair.
  public static final StringResource introStepTitle = new StringResource(R.string.introStepTitle);
  public static final StringResource introStepText = new StringResource(R.string.introStepText);
  public static final StringResource configStepTitle = new StringResource(R.string.configStepTitle);
  public static final StringResource configStepText = new StringResource(R.string.configStepText);
  public static final StringResource openConfigButton = new StringResource(R.string.openConfigButton);
  public static final StringResource followUpStepTitle = new StringResource(R.string.followUpStepTitle);
  public static final StringResource followUpStepText = new StringResource(R.string.followUpStepText);
  public static final StringResource finalStepTitle = new StringResource(R.string.finalStepTitle);
  // This is the last static initializer in the class, so it runs only after INSTANCE, all 299 Item
  // fields and every earlier text field have been built.
  public static final StringResource finalStepText = new StringResource(R.string.finalStepText);
}
