/*
 * Supplies two sets of values: scalar ATTR_ ints, each between 0 and 33 with many names sharing a
 * value, and int arrays whose entries are listed in rising numeric order. Nothing here links an
 * ATTR_ value to a particular array, so the reading code decides which array an index applies to.
 * The scalars are compile-time constants copied into callers, so changing one requires recompiling
 * them, while the arrays are single shared objects read at run time.
 */
package app.support.misc;

/**
 * Only static members and no methods, so nothing here depends on call order.
 */
public final class StyleableIds {

	/**
	 * Equal values under different names are common: ATTR_A, ATTR_A1, ATTR_F, ATTR_F2, ATTR_M1,
	 * ATTR_P and others are all 0, so two of them used as labels in one switch would not compile.
	 */
	public static final int ATTR_A = 0;
	/**
	 * ATTR_A0 to ATTR_X0 rise by one from 10 to 33 with no value skipped, before ATTR_Z0 falls
	 * back to 0; of the arrays below only STYLEABLE_P0, with 34 entries, is long enough for index
	 * 33.
	 */
	public static final int ATTR_A0 = 10;
	public static final int ATTR_A1 = 0x0;
	public static final int ATTR_A2 = 5;
	public static final int ATTR_B = 1;
	public static final int ATTR_B0 = 11;
	public static final int ATTR_B1 = 1;
	public static final int ATTR_B2 = 6;
	public static final int ATTR_C = 2;
	public static final int ATTR_C0 = 12;
	public static final int ATTR_C1 = 2;
	public static final int ATTR_C2 = 7;
	public static final int ATTR_D = 3;
	public static final int ATTR_D0 = 13;
	public static final int ATTR_D1 = 3;
	public static final int ATTR_D2 = 8;
	public static final int ATTR_E0 = 14;
	public static final int ATTR_E1 = 4;
	public static final int ATTR_F = 0;
	public static final int ATTR_F0 = 15;
	public static final int ATTR_F1 = 5;
	/**
	 * The 2-suffixed names run 5 to 8 for A2 to D2, then restart at F2 = 0 and climb by one to T2
	 * = 14, then restart at V2 = 0 and end at Z2 = 4.
	 */
	public static final int ATTR_F2 = 0;
	public static final int ATTR_G = 2;
	public static final int ATTR_G0 = 16;
	public static final int ATTR_G1 = 6;
	public static final int ATTR_G2 = 1;
	public static final int ATTR_H = 3;
	public static final int ATTR_H0 = 17;
	public static final int ATTR_H1 = 7;
	public static final int ATTR_H2 = 2;
	public static final int ATTR_I = 4;
	public static final int ATTR_I0 = 18;
	public static final int ATTR_I1 = 8;
	public static final int ATTR_I2 = 3;
	public static final int ATTR_J = 5;
	public static final int ATTR_J0 = 19;
	public static final int ATTR_J1 = 9;
	public static final int ATTR_J2 = 4;
	public static final int ATTR_K = 6;
	public static final int ATTR_K0 = 20;
	public static final int ATTR_K1 = 10;
	public static final int ATTR_K2 = 5;
	public static final int ATTR_L = 7;
	public static final int ATTR_L0 = 21;
	public static final int ATTR_L2 = 6;
	public static final int ATTR_M = 8;
	public static final int ATTR_M0 = 22;
	/**
	 * The 1-suffixed names climb 0 to 10 from A1 to K1, restart here at 0 and climb to U1 = 8,
	 * then restart at W1 = 0 and end at Z1 = 3.
	 */
	public static final int ATTR_M1 = 0;
	public static final int ATTR_M2 = 7;
	public static final int ATTR_N = 9;
	public static final int ATTR_N0 = 23;
	public static final int ATTR_N1 = 1;
	public static final int ATTR_N2 = 8;
	public static final int ATTR_O0 = 24;
	public static final int ATTR_O1 = 2;
	public static final int ATTR_O2 = 9;
	public static final int ATTR_P = 0;
	public static final int ATTR_P0 = 25;
	public static final int ATTR_P1 = 3;
	public static final int ATTR_P2 = 10;
	public static final int ATTR_Q = 1;
	public static final int ATTR_Q0 = 26;
	public static final int ATTR_Q1 = 4;
	public static final int ATTR_Q2 = 11;
	public static final int ATTR_R0 = 27;
	public static final int ATTR_R1 = 5;
	public static final int ATTR_R2 = 12;
	public static final int ATTR_S = 0;
	public static final int ATTR_S0 = 28;
	public static final int ATTR_S1 = 6;
	public static final int ATTR_S2 = 13;
	public static final int ATTR_T = 1;
	public static final int ATTR_T0 = 29;
	public static final int ATTR_T1 = 7;
	public static final int ATTR_T2 = 14;
	public static final int ATTR_U = 2;
	public static final int ATTR_U0 = 30;
	public static final int ATTR_U1 = 8;
	public static final int ATTR_V0 = 31;
	public static final int ATTR_V2 = 0;
	public static final int ATTR_W = 0;
	public static final int ATTR_W0 = 32;
	public static final int ATTR_W1 = 0;
	public static final int ATTR_W2 = 1;
	public static final int ATTR_X0 = 33;
	public static final int ATTR_X1 = 1;
	public static final int ATTR_X2 = 2;
	public static final int ATTR_Y = 0;
	public static final int ATTR_Y1 = 2;
	public static final int ATTR_Y2 = 3;
	public static final int ATTR_Z0 = 0;
	public static final int ATTR_Z1 = 3;
	public static final int ATTR_Z2 = 4;
	/**
	 * The ATTR_LOWER_ names repeat the pattern with shorter runs; only the 3-suffixed ones form a
	 * single run, 5 to 16 from LOWER_A3 to LOWER_L3.
	 */
	public static final int ATTR_LOWER_A0 = 0;
	public static final int ATTR_LOWER_A1 = 1;
	public static final int ATTR_LOWER_A2 = 4;
	public static final int ATTR_LOWER_A3 = 5;
	public static final int ATTR_LOWER_B = 0;
	public static final int ATTR_LOWER_B0 = 1;
	public static final int ATTR_LOWER_B2 = 5;
	public static final int ATTR_LOWER_B3 = 6;
	public static final int ATTR_LOWER_C = 1;
	public static final int ATTR_LOWER_C0 = 2;
	public static final int ATTR_LOWER_C1 = 0;
	public static final int ATTR_LOWER_C2 = 6;
	public static final int ATTR_LOWER_C3 = 7;
	public static final int ATTR_LOWER_D = 2;
	public static final int ATTR_LOWER_D0 = 3;
	public static final int ATTR_LOWER_D1 = 1;
	public static final int ATTR_LOWER_D2 = 7;
	public static final int ATTR_LOWER_D3 = 8;
	public static final int ATTR_LOWER_E = 3;
	public static final int ATTR_LOWER_E3 = 9;
	public static final int ATTR_LOWER_F = 4;
	/**
	 * LOWER_F0, F1 and F2 all hold 0, and LOWER_G0, G1 and G2 all hold 1, so for these letters the
	 * suffix does not change the value.
	 */
	public static final int ATTR_LOWER_F0 = 0;
	public static final int ATTR_LOWER_F1 = 0x0;
	public static final int ATTR_LOWER_F2 = 0;
	public static final int ATTR_LOWER_F3 = 10;
	public static final int ATTR_LOWER_G = 5;
	public static final int ATTR_LOWER_G0 = 1;
	public static final int ATTR_LOWER_G1 = 0x1;
	public static final int ATTR_LOWER_G2 = 1;
	public static final int ATTR_LOWER_G3 = 11;
	public static final int ATTR_LOWER_H = 6;
	public static final int ATTR_LOWER_H0 = 2;
	public static final int ATTR_LOWER_H2 = 2;
	public static final int ATTR_LOWER_H3 = 12;
	public static final int ATTR_LOWER_I = 7;
	public static final int ATTR_LOWER_I0 = 3;
	public static final int ATTR_LOWER_I1 = 0;
	public static final int ATTR_LOWER_I2 = 3;
	public static final int ATTR_LOWER_I3 = 13;
	public static final int ATTR_LOWER_J = 8;
	public static final int ATTR_LOWER_J0 = 4;
	public static final int ATTR_LOWER_J1 = 1;
	public static final int ATTR_LOWER_J2 = 4;
	public static final int ATTR_LOWER_J3 = 14;
	public static final int ATTR_LOWER_K = 9;
	public static final int ATTR_LOWER_K1 = 2;
	public static final int ATTR_LOWER_K2 = 5;
	public static final int ATTR_LOWER_K3 = 15;
	public static final int ATTR_LOWER_L = 10;
	public static final int ATTR_LOWER_L0 = 0;
	public static final int ATTR_LOWER_L1 = 3;
	public static final int ATTR_LOWER_L2 = 6;
	public static final int ATTR_LOWER_L3 = 16;
	public static final int ATTR_LOWER_M = 11;
	public static final int ATTR_LOWER_M0 = 1;
	/**
	 * 0x4 continues the run LOWER_I1 = 0 to LOWER_Q1 = 8, as does LOWER_P1 = 0x7; the hex spelling
	 * has no effect on the value.
	 */
	public static final int ATTR_LOWER_M1 = 0x4;
	public static final int ATTR_LOWER_M2 = 7;
	public static final int ATTR_LOWER_N = 12;
	public static final int ATTR_LOWER_N1 = 5;
	public static final int ATTR_LOWER_N2 = 8;
	public static final int ATTR_LOWER_O = 13;
	public static final int ATTR_LOWER_O0 = 0;
	public static final int ATTR_LOWER_O1 = 6;
	public static final int ATTR_LOWER_P = 14;
	public static final int ATTR_LOWER_P1 = 0x7;
	public static final int ATTR_LOWER_P2 = 0;
	public static final int ATTR_LOWER_Q = 15;
	public static final int ATTR_LOWER_Q0 = 0;
	public static final int ATTR_LOWER_Q1 = 8;
	public static final int ATTR_LOWER_Q2 = 1;
	public static final int ATTR_LOWER_R0 = 1;
	public static final int ATTR_LOWER_R2 = 2;
	/**
	 * The unsuffixed lower names ran 0 to 15 from LOWER_B to LOWER_Q; they restart here at 0, and
	 * again at LOWER_V = 0 up to LOWER_Y = 3.
	 */
	public static final int ATTR_LOWER_S = 0;
	public static final int ATTR_LOWER_S0 = 2;
	public static final int ATTR_LOWER_S1 = 0;
	public static final int ATTR_LOWER_S2 = 3;
	public static final int ATTR_LOWER_T = 1;
	public static final int ATTR_LOWER_T0 = 3;
	public static final int ATTR_LOWER_T1 = 1;
	public static final int ATTR_LOWER_T2 = 4;
	public static final int ATTR_LOWER_U0 = 4;
	public static final int ATTR_LOWER_U1 = 2;
	public static final int ATTR_LOWER_U2 = 5;
	public static final int ATTR_LOWER_V = 0;
	public static final int ATTR_LOWER_V0 = 5;
	public static final int ATTR_LOWER_V1 = 3;
	public static final int ATTR_LOWER_V2 = 0x6;
	public static final int ATTR_LOWER_W = 1;
	public static final int ATTR_LOWER_W0 = 6;
	public static final int ATTR_LOWER_W1 = 0x4;
	public static final int ATTR_LOWER_W2 = 7;
	public static final int ATTR_LOWER_X = 2;
	public static final int ATTR_LOWER_X0 = 7;
	public static final int ATTR_LOWER_X1 = 5;
	public static final int ATTR_LOWER_Y = 3;
	public static final int ATTR_LOWER_Y0 = 8;
	public static final int ATTR_LOWER_Y1 = 6;
	public static final int ATTR_LOWER_Y2 = 0;
	public static final int ATTR_LOWER_Z0 = 9;
	/**
	 * The value 3 also belongs to LOWER_E, LOWER_D0, LOWER_L1 and others, so tracing a use means
	 * searching by name, not by number.
	 */
	public static final int ATTR_LOWER_Z2 = 3;

	/**
	 * Read from the dialog message style; index 0 is its top padding.
	 */
	public static final int[] MESSAGE_TEXT_ATTRS = {
			android.R.attr.paddingTop
	};

	/**
	 * 16 entries, indices 0 to 15; reading a Java array at 16 or beyond throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_A = {
			0x7f040262, 0x7f040263, 0x7f040282, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 0x7f0402fc,
			0x7f0402fd, 0x7f040306, 0x7f04031d, 0x7f04031e, 0x7f040320
	};

	public static final int[] STYLEABLE_R = {
			0x7f0402b5, 0x7f0402b6
	};

	public static final int[] STYLEABLE_U = {
			0x7f040237, 0x7f040264, 0x7f040265, 0x7f0402d5
	};

	/**
	 * Four entries, in rising order like every array here, so a new value inserted in order shifts
	 * the positions of all values after it.
	 */
	public static final int[] STYLEABLE_Z = {
			0x7f040288, 0x7f040289, 0x7f04028b, 0x7f04028d
	};

	/**
	 * Ten entries in one rising run, with the 0x0101 values before the 0x7f04 ones because they
	 * are smaller numbers.
	 */
	public static final int[] STYLEABLE_E = {
			0x01010095, 0x01010097, 0x01010098, 0x010100af, 0x010100d4, 0x0101013f, 0x7f040287, 0x7f04028c, 0x7f04029f, 0x7f0402a1
	};

	public static final int[] STYLEABLE_O = {
			0x7f040299, 0x7f04029b
	};

	/**
	 * Three entries that all appear in STYLEABLE_E, but at positions 0, 2 and 3 there instead of
	 * 0, 1 and 2 here, so the same index picks different values in the two arrays.
	 */
	public static final int[] STYLEABLE_R_UPPER = {
			0x01010095, 0x01010098, 0x010100af
	};

	/**
	 * One entry, so only index 0 is in range; the same holds for STYLEABLE_X and STYLEABLE_N0.
	 */
	public static final int[] STYLEABLE_V = {
			0x7f0402dd
	};

	public static final int[] STYLEABLE_X = {
			0x7f0402dc
	};

	public static final int[] STYLEABLE_Z_UPPER = {
			0x7f04025f, 0x7f040286, 0x7f040304, 0x7f04031f
	};

	/**
	 * Five entries; 0x010100af is at index 0 here, while in STYLEABLE_E it sits at index 3.
	 */
	public static final int[] STYLEABLE_E0 = {
			0x010100af, 0x01010153, 0x7f040260, 0x7f040261, 0x7f0402cf
	};

	public static final int[] STYLEABLE_K0 = {
			0x7f0402d0, 0x7f0402d2
	};

	public static final int[] STYLEABLE_N0 = {
			0x7f04038b
	};

	/**
	 * 34 entries, 11 + 11 + 11 + 1 across its lines, so indices run 0 to 33; the longest array in
	 * this class.
	 */
	public static final int[] STYLEABLE_P0 = {
			0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x7f04023e, 0x7f04023f, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f0402af,
			0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f0402d9, 0x7f0402da, 0x7f0402db, 0x7f0402e4,
			0x7f0402eb, 0x7f0402ec, 0x7f0402ed, 0x7f0402ee, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040321, 0x7f040322, 0x7f040323, 0x7f040324,
			0x7f040339
	};

	public static final int[] STYLEABLE_Y0 = {
			0x7f0402bd, 0x7f0402bf
	};

	public static final int[] STYLEABLE_B1 = {
			0x010101a5, 0x7f0402ce
	};

	public static final int[] STYLEABLE_E1 = {
			0x7f0402b7, 0x7f0402b8
	};

	/**
	 * Nine entries, starting with 0x01010095 and 0x01010098 at indices 0 and 1, as in STYLEABLE_Z1
	 * and STYLEABLE_R_UPPER.
	 */
	public static final int[] STYLEABLE_H1 = {
			0x01010095, 0x01010098, 0x7f04023d, 0x7f0402d1, 0x7f0402e3, 0x7f040307, 0x7f040308, 0x7f040338, 0x7f04033a
	};

	public static final int[] STYLEABLE_R1 = {
			0x7f04023a, 0x7f04023b, 0x7f0402a5, 0x7f0402e9, 0x7f0402ea, 0x7f040315, 0x7f040316
	};

	/**
	 * 11 entries; 0x0101011f is at index 3 here but at index 0 in STYLEABLE_P0.
	 */
	public static final int[] STYLEABLE_Z1 = {
			0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x01010153, 0x0101015d, 0x01010217, 0x7f0402d3, 0x7f0402d4, 0x7f040305
	};

	/**
	 * Nine entries; STYLEABLE_V1 is this list without 0x7f0402b3, so 0x7f0402b4 sits at index 5
	 * here but at index 4 there.
	 */
	public static final int[] STYLEABLE_L1 = {
			0x7f040240, 0x7f040241, 0x7f040285, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402fe, 0x7f0402ff, 0x7f040300
	};

	/**
	 * Eight entries; indices 0 to 3 match STYLEABLE_L1, and every later one is one lower than in
	 * L1, e.g. 0x7f040300 at 7 here and 8 there.
	 */
	public static final int[] STYLEABLE_V1 = {
			0x7f040240, 0x7f040241, 0x7f040285, 0x7f0402b2, 0x7f0402b4, 0x7f0402fe, 0x7f0402ff, 0x7f040300
	};

	/**
	 * Nine entries; 0x7f04023e and 0x7f04023f sit at indices 1 and 2 here but at 4 and 5 in
	 * STYLEABLE_P0.
	 */
	public static final int[] STYLEABLE_E2 = {
			0x7f04023c, 0x7f04023e, 0x7f04023f, 0x7f0402b1, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6, 0x7f0402e7, 0x7f0402e8
	};

	public static final int[] STYLEABLE_O2 = {
			0x01010095, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f040313, 0x7f040314
	};

	public static final int[] STYLEABLE_X2 = {
			0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x7f0403fd
	};

	/**
	 * 15 entries with no value in common with STYLEABLE_E2, despite the near-identical name, so
	 * the two cannot stand in for each other.
	 */
	public static final int[] STYLEABLE_E2_UPPER = {
			0x01010095, 0x01010097, 0x01010098, 0x0101009a, 0x010100ab, 0x010100af, 0x010100d4, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9,
			0x01010153, 0x0101015d, 0x01010171, 0x01010217
	};

	/**
	 * 18 entries, 11 + 7 across its lines, so indices run 0 to 17.
	 */
	public static final int[] STYLEABLE_U2 = {
			0x7f040325, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330,
			0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337
	};
}
