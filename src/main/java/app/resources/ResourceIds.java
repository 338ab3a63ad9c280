/*
 * Holds ninety-two fixed int arrays of ids together with int constants that each give a position
 * inside one particular array. A caller picks an array, such as AttrSet25, and reads one entry
 * through the matching constant, so AttrSet25[AttrSet25_index37] yields 2130969402. The arrays are
 * blank finals that get their contents only when the static block runs during class
 * initialization. The position constants are compile-time constants and need no initialization.
 * The class has no methods, so the only shared state is the array objects themselves, which every
 * reader sees in common.
 */
package app.resources;

// Sets of attribute ids, followed by the positions of single attributes within those sets.
public final class ResourceIds {
    /**
     * Each array field below is a blank final with no initializer, so the compiler accepts the
     * class only because the static block assigns every one of them exactly once. Final fixes the
     * reference, not the contents: an element written through any of these fields changes what
     * every other reader of the class sees, because they all share the same array object.
     */
    public static final int[] AttrSet01;
    public static final int[] AttrSet02;
    public static final int[] AttrSet03;
    /**
     * AttrSet04 is the only array assigned with zero length. A loop over it runs no iterations,
     * and any index, including 0, throws ArrayIndexOutOfBoundsException. No position constant is
     * declared for it.
     */
    public static final int[] AttrSet04;
    public static final int[] AttrSet05;
    public static final int[] AttrSet06;
    public static final int[] AttrSet07;
    public static final int[] AttrSet08;
    public static final int[] AttrSet09;
    public static final int[] AttrSet10;
    /**
     * AttrSet11 is one of the sets with a full run of position constants, AttrSet11_index0 through
     * AttrSet11_index7, matching its eight entries.
     */
    public static final int[] AttrSet11;
    public static final int[] AttrSet12;
    public static final int[] AttrSet13;
    public static final int[] AttrSet14;
    public static final int[] AttrSet15;
    public static final int[] AttrSet16;
    public static final int[] AttrSet17;
    /**
     * AttrSet18 is the longest array here, with 125 entries. No position constant refers to it, so
     * any code using it must compute or search positions itself.
     */
    public static final int[] AttrSet18;
    public static final int[] AttrSet19;
    public static final int[] AttrSet20;
    public static final int[] AttrSet21;
    public static final int[] AttrSet22;
    public static final int[] AttrSet23;
    public static final int[] AttrSet24;
    /**
     * AttrSet25 has forty entries, and its constants cover every position except 36. Keep this in
     * mind when reading a constant near the end of the run.
     */
    public static final int[] AttrSet25;
    public static final int[] AttrSet26;
    public static final int[] AttrSet27;
    public static final int[] AttrSet28;
    public static final int[] AttrSet29;
    public static final int[] AttrSet30;
    public static final int[] AttrSet31;
    public static final int[] AttrSet32;
    public static final int[] AttrSet33;
    public static final int[] AttrSet34;
    public static final int[] AttrSet35;
    public static final int[] AttrSet36;
    public static final int[] AttrSet37;
    public static final int[] AttrSet38;
    public static final int[] AttrSet39;
    public static final int[] AttrSet40;
    public static final int[] AttrSet41;
    public static final int[] AttrSet42;
    public static final int[] AttrSet43;
    public static final int[] AttrSet44;
    public static final int[] AttrSet45;
    public static final int[] AttrSet46;
    public static final int[] AttrSet47;
    public static final int[] AttrSet48;
    public static final int[] AttrSet49;
    public static final int[] AttrSet50;
    public static final int[] AttrSet51;
    public static final int[] AttrSet52;
    public static final int[] AttrSet53;
    public static final int[] AttrSet54;
    public static final int[] AttrSet55;
    public static final int[] AttrSet56;
    public static final int[] AttrSet57;
    public static final int[] AttrSet58;
    public static final int[] AttrSet59;
    public static final int[] AttrSet60;
    public static final int[] AttrSet61;
    public static final int[] AttrSet62;
    public static final int[] AttrSet63;
    public static final int[] AttrSet64;
    public static final int[] AttrSet65;
    public static final int[] AttrSet66;
    public static final int[] AttrSet67;
    public static final int[] AttrSet68;
    public static final int[] AttrSet69;
    public static final int[] AttrSet70;
    public static final int[] AttrSet71;
    public static final int[] AttrSet72;
    public static final int[] AttrSet73;
    public static final int[] AttrSet74;
    public static final int[] AttrSet75;
    public static final int[] AttrSet76;
    /**
     * AttrSet77 is assigned the same six values as AttrSet08, but as a separate array. == between
     * the two fields is false while java.util.Arrays.equals is true, and a write to one leaves the
     * other unchanged.
     */
    public static final int[] AttrSet77;
    public static final int[] AttrSet78;
    public static final int[] AttrSet79;
    public static final int[] AttrSet80;
    public static final int[] AttrSet81;
    public static final int[] AttrSet82;
    public static final int[] AttrSet83;
    public static final int[] AttrSet84;
    public static final int[] AttrSet85;
    public static final int[] AttrSet86;
    public static final int[] AttrSet87;
    public static final int[] AttrSet88;
    public static final int[] AttrSet89;
    public static final int[] AttrSet90;
    public static final int[] AttrSet91;
    public static final int[] AttrSet92;

    /**
     * Each constant's value equals the number at the end of its name, and each one is valid only
     * for the array named in its prefix. For example, AttrSet11[AttrSet11_index3] reads
     * 2130968945, the fourth entry of AttrSet11. Because these are static final ints with constant
     * initializers, other classes compile the literal value in, so changing a value here takes
     * effect only after those classes are recompiled.
     */
    public static final int AttrSet11_index0 = 0;
    public static final int AttrSet11_index1 = 1;
    public static final int AttrSet11_index2 = 2;
    public static final int AttrSet11_index3 = 3;
    public static final int AttrSet11_index4 = 4;
    public static final int AttrSet11_index5 = 5;
    public static final int AttrSet11_index6 = 6;
    public static final int AttrSet11_index7 = 7;

    /**
     * AttrSet13 has two entries, so its two constants cover it fully, and AttrSet13_index1 selects
     * 2130969172.
     */
    public static final int AttrSet13_index0 = 0;
    public static final int AttrSet13_index1 = 1;

    /**
     * AttrSet19 has seven entries, so AttrSet19_index6 selects the last one, 2130969607.
     */
    public static final int AttrSet19_index0 = 0;
    public static final int AttrSet19_index1 = 1;
    public static final int AttrSet19_index2 = 2;
    public static final int AttrSet19_index3 = 3;
    public static final int AttrSet19_index4 = 4;
    public static final int AttrSet19_index5 = 5;
    public static final int AttrSet19_index6 = 6;

    /**
     * AttrSet22 has twelve entries, but its constants stop at 10. AttrSet22_index10 selects
     * 2130969392, and the final entry, 2130969395 at position 11, has no name here.
     */
    public static final int AttrSet22_index0 = 0;
    public static final int AttrSet22_index1 = 1;
    public static final int AttrSet22_index2 = 2;
    public static final int AttrSet22_index3 = 3;
    public static final int AttrSet22_index4 = 4;
    public static final int AttrSet22_index5 = 5;
    public static final int AttrSet22_index6 = 6;
    public static final int AttrSet22_index7 = 7;
    public static final int AttrSet22_index8 = 8;
    public static final int AttrSet22_index9 = 9;
    public static final int AttrSet22_index10 = 10;

    /**
     * AttrSet24 has thirteen entries but only this single named position, which selects
     * 2130968703, the fourth entry.
     */
    public static final int AttrSet24_index3 = 3;

    /**
     * The run for AttrSet25 skips 36. As a result, AttrSet25_index35 selects 2130969392, position
     * 36 holds 2130969395 without a name, and AttrSet25_index37 selects 2130969402. The constants
     * name positions rather than values, so any entry inserted or removed before a position in the
     * array silently redirects that constant to a different id.
     */
    public static final int AttrSet25_index0 = 0;
    public static final int AttrSet25_index1 = 1;
    public static final int AttrSet25_index2 = 2;
    public static final int AttrSet25_index3 = 3;
    public static final int AttrSet25_index4 = 4;
    public static final int AttrSet25_index5 = 5;
    public static final int AttrSet25_index6 = 6;
    public static final int AttrSet25_index7 = 7;
    public static final int AttrSet25_index8 = 8;
    public static final int AttrSet25_index9 = 9;
    public static final int AttrSet25_index10 = 10;
    public static final int AttrSet25_index11 = 11;
    public static final int AttrSet25_index12 = 12;
    public static final int AttrSet25_index13 = 13;
    public static final int AttrSet25_index14 = 14;
    public static final int AttrSet25_index15 = 15;
    public static final int AttrSet25_index16 = 16;
    public static final int AttrSet25_index17 = 17;
    public static final int AttrSet25_index18 = 18;
    public static final int AttrSet25_index19 = 19;
    public static final int AttrSet25_index20 = 20;
    public static final int AttrSet25_index21 = 21;
    public static final int AttrSet25_index22 = 22;
    public static final int AttrSet25_index23 = 23;
    public static final int AttrSet25_index24 = 24;
    public static final int AttrSet25_index25 = 25;
    public static final int AttrSet25_index26 = 26;
    public static final int AttrSet25_index27 = 27;
    public static final int AttrSet25_index28 = 28;
    public static final int AttrSet25_index29 = 29;
    public static final int AttrSet25_index30 = 30;
    public static final int AttrSet25_index31 = 31;
    public static final int AttrSet25_index32 = 32;
    public static final int AttrSet25_index33 = 33;
    public static final int AttrSet25_index34 = 34;
    public static final int AttrSet25_index35 = 35;
    /**
     * From here the AttrSet25 constants resume after the unnamed position 36. AttrSet25_index39
     * selects 2130969534, the last of the forty entries.
     */
    public static final int AttrSet25_index37 = 37;
    public static final int AttrSet25_index38 = 38;
    public static final int AttrSet25_index39 = 39;

    /**
     * AttrSet26 has seven entries, and these seven constants cover it from 2130968714 at 0 to
     * 2130969417 at 6.
     */
    public static final int AttrSet26_index0 = 0;
    public static final int AttrSet26_index1 = 1;
    public static final int AttrSet26_index2 = 2;
    public static final int AttrSet26_index3 = 3;
    public static final int AttrSet26_index4 = 4;
    public static final int AttrSet26_index5 = 5;
    public static final int AttrSet26_index6 = 6;

    /**
     * The AttrSet34 constants start at 1. AttrSet34_index1 selects 2130968979, and position 0,
     * holding 2130968945, has no name.
     */
    public static final int AttrSet34_index1 = 1;
    public static final int AttrSet34_index2 = 2;
    public static final int AttrSet34_index3 = 3;
    public static final int AttrSet34_index4 = 4;

    /**
     * AttrSet35 holds two consecutive ids, 2130968658 and 2130968659, and both positions are
     * named.
     */
    public static final int AttrSet35_index0 = 0;
    public static final int AttrSet35_index1 = 1;

    /**
     * AttrSet36 has seventeen entries, and its constants skip 13 and 14. AttrSet36_index15 selects
     * 2130969402, the same id that AttrSet25_index37 selects. The same id therefore sits at
     * different positions in different sets, so a constant must never be applied to an array other
     * than its own.
     */
    public static final int AttrSet36_index0 = 0;
    public static final int AttrSet36_index1 = 1;
    public static final int AttrSet36_index2 = 2;
    public static final int AttrSet36_index3 = 3;
    public static final int AttrSet36_index4 = 4;
    public static final int AttrSet36_index5 = 5;
    public static final int AttrSet36_index6 = 6;
    public static final int AttrSet36_index7 = 7;
    public static final int AttrSet36_index8 = 8;
    public static final int AttrSet36_index9 = 9;
    public static final int AttrSet36_index10 = 10;
    public static final int AttrSet36_index11 = 11;
    public static final int AttrSet36_index12 = 12;
    public static final int AttrSet36_index15 = 15;
    public static final int AttrSet36_index16 = 16;

    /**
     * AttrSet37 has a single entry, so index 0 is the only position that can be read without an
     * exception.
     */
    public static final int AttrSet37_index0 = 0;

    public static final int AttrSet38_index0 = 0;
    public static final int AttrSet38_index1 = 1;

    /**
     * AttrSet41 has three entries, and these constants name all of them. AttrSet41_index2 selects
     * 2130969027.
     */
    public static final int AttrSet41_index0 = 0;
    public static final int AttrSet41_index1 = 1;
    public static final int AttrSet41_index2 = 2;

    /**
     * AttrSet50 has twenty entries, and its constants skip 16 and 17, where 2130969392 and
     * 2130969395 sit. AttrSet50_index18 selects 2130969448, and AttrSet50_index19 selects
     * 2130969449.
     */
    public static final int AttrSet50_index0 = 0;
    public static final int AttrSet50_index1 = 1;
    public static final int AttrSet50_index2 = 2;
    public static final int AttrSet50_index3 = 3;
    public static final int AttrSet50_index4 = 4;
    public static final int AttrSet50_index5 = 5;
    public static final int AttrSet50_index6 = 6;
    public static final int AttrSet50_index7 = 7;
    public static final int AttrSet50_index8 = 8;
    public static final int AttrSet50_index9 = 9;
    public static final int AttrSet50_index10 = 10;
    public static final int AttrSet50_index11 = 11;
    public static final int AttrSet50_index12 = 12;
    public static final int AttrSet50_index13 = 13;
    public static final int AttrSet50_index14 = 14;
    public static final int AttrSet50_index15 = 15;
    public static final int AttrSet50_index18 = 18;
    public static final int AttrSet50_index19 = 19;

    /**
     * The AttrSet52 constants begin at 1. AttrSet52_index1 selects 2130968872, and the first
     * entry, 16843277, is left unnamed.
     */
    public static final int AttrSet52_index1 = 1;
    public static final int AttrSet52_index2 = 2;
    public static final int AttrSet52_index3 = 3;
    public static final int AttrSet52_index4 = 4;
    public static final int AttrSet52_index5 = 5;
    public static final int AttrSet52_index6 = 6;
    public static final int AttrSet52_index7 = 7;
    public static final int AttrSet52_index8 = 8;

    /**
     * AttrSet53 has ten entries, and all ten positions are named. AttrSet53_index9 selects
     * 2130969099.
     */
    public static final int AttrSet53_index0 = 0;
    public static final int AttrSet53_index1 = 1;
    public static final int AttrSet53_index2 = 2;
    public static final int AttrSet53_index3 = 3;
    public static final int AttrSet53_index4 = 4;
    public static final int AttrSet53_index5 = 5;
    public static final int AttrSet53_index6 = 6;
    public static final int AttrSet53_index7 = 7;
    public static final int AttrSet53_index8 = 8;
    public static final int AttrSet53_index9 = 9;

    /**
     * AttrSet54 has ten entries, and its constants skip 5 to 7. AttrSet54_index8 selects
     * 2130969448, which AttrSet50 holds at 18, another case where a shared id has a set-specific
     * position.
     */
    public static final int AttrSet54_index0 = 0;
    public static final int AttrSet54_index1 = 1;
    public static final int AttrSet54_index2 = 2;
    public static final int AttrSet54_index3 = 3;
    public static final int AttrSet54_index4 = 4;
    public static final int AttrSet54_index8 = 8;
    public static final int AttrSet54_index9 = 9;

    public static final int AttrSet55_index0 = 0;
    public static final int AttrSet55_index1 = 1;

    /**
     * AttrSet56 has one entry, 2130969603, and AttrSet80 holds the same single value under its own
     * constant.
     */
    public static final int AttrSet56_index0 = 0;

    public static final int AttrSet57_index0 = 0;
    public static final int AttrSet57_index1 = 1;

    public static final int AttrSet58_index0 = 0;
    public static final int AttrSet58_index1 = 1;

    public static final int AttrSet59_index0 = 0;
    public static final int AttrSet59_index1 = 1;
    public static final int AttrSet59_index2 = 2;

    /**
     * AttrSet63 has twenty-one entries, and its constants run without gaps from 0 to 20, so
     * AttrSet63_index20 selects the last entry, 2130969230.
     */
    public static final int AttrSet63_index0 = 0;
    public static final int AttrSet63_index1 = 1;
    public static final int AttrSet63_index2 = 2;
    public static final int AttrSet63_index3 = 3;
    public static final int AttrSet63_index4 = 4;
    public static final int AttrSet63_index5 = 5;
    public static final int AttrSet63_index6 = 6;
    public static final int AttrSet63_index7 = 7;
    public static final int AttrSet63_index8 = 8;
    public static final int AttrSet63_index9 = 9;
    public static final int AttrSet63_index10 = 10;
    public static final int AttrSet63_index11 = 11;
    public static final int AttrSet63_index12 = 12;
    public static final int AttrSet63_index13 = 13;
    public static final int AttrSet63_index14 = 14;
    public static final int AttrSet63_index15 = 15;
    public static final int AttrSet63_index16 = 16;
    public static final int AttrSet63_index17 = 17;
    public static final int AttrSet63_index18 = 18;
    public static final int AttrSet63_index19 = 19;
    public static final int AttrSet63_index20 = 20;

    public static final int AttrSet68_index0 = 0;

    public static final int AttrSet69_index0 = 0;

    /**
     * AttrSet71 has ten entries, all named. The ids jump from 2130968813 to 2130968815 between
     * positions 4 and 5, so a position cannot be found by subtracting the first id.
     */
    public static final int AttrSet71_index0 = 0;
    public static final int AttrSet71_index1 = 1;
    public static final int AttrSet71_index2 = 2;
    public static final int AttrSet71_index3 = 3;
    public static final int AttrSet71_index4 = 4;
    public static final int AttrSet71_index5 = 5;
    public static final int AttrSet71_index6 = 6;
    public static final int AttrSet71_index7 = 7;
    public static final int AttrSet71_index8 = 8;
    public static final int AttrSet71_index9 = 9;

    /**
     * AttrSet75 has eight entries, and every position is named. AttrSet75_index0 selects 16843039.
     */
    public static final int AttrSet75_index0 = 0;
    public static final int AttrSet75_index1 = 1;
    public static final int AttrSet75_index2 = 2;
    public static final int AttrSet75_index3 = 3;
    public static final int AttrSet75_index4 = 4;
    public static final int AttrSet75_index5 = 5;
    public static final int AttrSet75_index6 = 6;
    public static final int AttrSet75_index7 = 7;

    public static final int AttrSet80_index0 = 0;

    /**
     * AttrSet82 has twenty-five entries, all named. The ids skip 2130969494 between positions 21
     * and 22, so AttrSet82_index22 selects 2130969495.
     */
    public static final int AttrSet82_index0 = 0;
    public static final int AttrSet82_index1 = 1;
    public static final int AttrSet82_index2 = 2;
    public static final int AttrSet82_index3 = 3;
    public static final int AttrSet82_index4 = 4;
    public static final int AttrSet82_index5 = 5;
    public static final int AttrSet82_index6 = 6;
    public static final int AttrSet82_index7 = 7;
    public static final int AttrSet82_index8 = 8;
    public static final int AttrSet82_index9 = 9;
    public static final int AttrSet82_index10 = 10;
    public static final int AttrSet82_index11 = 11;
    public static final int AttrSet82_index12 = 12;
    public static final int AttrSet82_index13 = 13;
    public static final int AttrSet82_index14 = 14;
    public static final int AttrSet82_index15 = 15;
    public static final int AttrSet82_index16 = 16;
    public static final int AttrSet82_index17 = 17;
    public static final int AttrSet82_index18 = 18;
    public static final int AttrSet82_index19 = 19;
    public static final int AttrSet82_index20 = 20;
    public static final int AttrSet82_index21 = 21;
    public static final int AttrSet82_index22 = 22;
    public static final int AttrSet82_index23 = 23;
    public static final int AttrSet82_index24 = 24;

    /**
     * AttrSet83 has sixteen entries, and only 0 to 10, 12 and 14 are named. AttrSet83_index12
     * selects 2130969016, and AttrSet83_index14 selects 2130969503.
     */
    public static final int AttrSet83_index0 = 0;
    public static final int AttrSet83_index1 = 1;
    public static final int AttrSet83_index2 = 2;
    public static final int AttrSet83_index3 = 3;
    public static final int AttrSet83_index4 = 4;
    public static final int AttrSet83_index5 = 5;
    public static final int AttrSet83_index6 = 6;
    public static final int AttrSet83_index7 = 7;
    public static final int AttrSet83_index8 = 8;
    public static final int AttrSet83_index9 = 9;
    public static final int AttrSet83_index10 = 10;
    public static final int AttrSet83_index12 = 12;
    public static final int AttrSet83_index14 = 14;

    public static final int AttrSet84_index0 = 0;

    /**
     * AttrSet85 has sixty-two entries, and its constants skip 52 and 53, where 2130969392 and
     * 2130969395 sit. AttrSet85_index54 selects 2130969432, and AttrSet85_index61 selects the
     * final entry, 2130969459.
     */
    public static final int AttrSet85_index0 = 0;
    public static final int AttrSet85_index1 = 1;
    public static final int AttrSet85_index2 = 2;
    public static final int AttrSet85_index3 = 3;
    public static final int AttrSet85_index4 = 4;
    public static final int AttrSet85_index5 = 5;
    public static final int AttrSet85_index6 = 6;
    public static final int AttrSet85_index7 = 7;
    public static final int AttrSet85_index8 = 8;
    public static final int AttrSet85_index9 = 9;
    public static final int AttrSet85_index10 = 10;
    public static final int AttrSet85_index11 = 11;
    public static final int AttrSet85_index12 = 12;
    public static final int AttrSet85_index13 = 13;
    public static final int AttrSet85_index14 = 14;
    public static final int AttrSet85_index15 = 15;
    public static final int AttrSet85_index16 = 16;
    public static final int AttrSet85_index17 = 17;
    public static final int AttrSet85_index18 = 18;
    public static final int AttrSet85_index19 = 19;
    public static final int AttrSet85_index20 = 20;
    public static final int AttrSet85_index21 = 21;
    public static final int AttrSet85_index22 = 22;
    public static final int AttrSet85_index23 = 23;
    public static final int AttrSet85_index24 = 24;
    public static final int AttrSet85_index25 = 25;
    public static final int AttrSet85_index26 = 26;
    public static final int AttrSet85_index27 = 27;
    public static final int AttrSet85_index28 = 28;
    public static final int AttrSet85_index29 = 29;
    public static final int AttrSet85_index30 = 30;
    public static final int AttrSet85_index31 = 31;
    public static final int AttrSet85_index32 = 32;
    public static final int AttrSet85_index33 = 33;
    public static final int AttrSet85_index34 = 34;
    public static final int AttrSet85_index35 = 35;
    public static final int AttrSet85_index36 = 36;
    public static final int AttrSet85_index37 = 37;
    public static final int AttrSet85_index38 = 38;
    public static final int AttrSet85_index39 = 39;
    public static final int AttrSet85_index40 = 40;
    public static final int AttrSet85_index41 = 41;
    public static final int AttrSet85_index42 = 42;
    public static final int AttrSet85_index43 = 43;
    public static final int AttrSet85_index44 = 44;
    public static final int AttrSet85_index45 = 45;
    public static final int AttrSet85_index46 = 46;
    public static final int AttrSet85_index47 = 47;
    public static final int AttrSet85_index48 = 48;
    public static final int AttrSet85_index49 = 49;
    public static final int AttrSet85_index50 = 50;
    public static final int AttrSet85_index51 = 51;
    public static final int AttrSet85_index54 = 54;
    public static final int AttrSet85_index55 = 55;
    public static final int AttrSet85_index56 = 56;
    public static final int AttrSet85_index57 = 57;
    public static final int AttrSet85_index58 = 58;
    public static final int AttrSet85_index59 = 59;
    public static final int AttrSet85_index60 = 60;
    public static final int AttrSet85_index61 = 61;

    /**
     * AttrSet86 has three entries, and these three constants name all of them, ending with
     * 2130968959.
     */
    public static final int AttrSet86_index0 = 0;
    public static final int AttrSet86_index1 = 1;
    public static final int AttrSet86_index2 = 2;

    static {
        // The static block runs once, on the first active use of the class, and fills the arrays
        // in textual order. Each array lists its ids in ascending order, with any eight-digit
        // values before the ten-digit ones. AttrSet01 receives twenty-nine entries and has no
        // position constants.
        AttrSet01 = new int[]{2130968640, 2130968647, 2130968648, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968799, 2130968869, 2130968893, 2130968894, 2130968945, 2130969036, 2130969043,
                2130969049, 2130969050, 2130969053, 2130969066, 2130969083, 2130969195, 2130969283, 2130969334,
                2130969353, 2130969354, 2130969453, 2130969456, 2130969552, 2130969562};
        // AttrSet02 and AttrSet03 are single-entry arrays. Their values also occur inside larger
        // sets, such as 16842931 at the start of AttrSet32 and AttrSet46, but each literal creates
        // its own array.
        AttrSet02 = new int[]{16842931};
        AttrSet03 = new int[]{16843071};
        // This empty array is still a distinct non-null object, so a null check will not tell it
        // apart from the filled ones. A length check is needed instead.
        AttrSet04 = new int[0];
        AttrSet05 = new int[]{2130968640, 2130968647, 2130968754, 2130969036, 2130969456, 2130969562};
        AttrSet06 = new int[]{2130968970, 2130969067};
        AttrSet07 = new int[]{16842994, 2130968694, 2130968695, 2130969184, 2130969185, 2130969280, 2130969409,
                2130969414};
        // The six values here are repeated literally for AttrSet77. Editing one of the two
        // literals does not change the other.
        AttrSet08 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet09 = new int[]{16842960, 16843161};
        AttrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // The positions of this literal must stay in step with AttrSet11_index0 through
        // AttrSet11_index7. Moving 2130968945 away from the fourth slot would make
        // AttrSet11_index3 select a different id.
        AttrSet11 = new int[]{16842964, 16843919, 16844096, 2130968945, 2130968971, 2130969174, 2130969175,
                2130969445};
        AttrSet12 = new int[]{2130969439, 2130969440, 2130969442, 2130969443};
        AttrSet13 = new int[]{2130969171, 2130969172};
        AttrSet14 = new int[]{16843033, 2130969429, 2130969550, 2130969551};
        AttrSet15 = new int[]{16843074, 2130969547, 2130969548, 2130969549};
        AttrSet16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        AttrSet17 = new int[]{16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968927,
                2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968993,
                2130969016, 2130969025, 2130969107, 2130969177, 2130969503, 2130969533};
        // This 125-entry literal is the largest in the block. Nothing here names its positions, so
        // reordering it affects only code that stores its own offsets.
        AttrSet18 = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968632, 2130968670,
                2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968697, 2130968698, 2130968712,
                2130968719, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
                2130968773, 2130968774, 2130968781, 2130968807, 2130968884, 2130968889, 2130968890, 2130968895,
                2130968897, 2130968937, 2130968938, 2130968941, 2130968942, 2130968944, 2130969049, 2130969065,
                2130969180, 2130969181, 2130969182, 2130969183, 2130969186, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969307, 2130969308, 2130969309,
                2130969333, 2130969336, 2130969357, 2130969359, 2130969360, 2130969361, 2130969384, 2130969387,
                2130969389, 2130969390, 2130969426, 2130969427, 2130969468, 2130969514, 2130969516, 2130969517,
                2130969518, 2130969520, 2130969521, 2130969522, 2130969523, 2130969527, 2130969528, 2130969564,
                2130969565, 2130969566, 2130969567, 2130969609, 2130969620, 2130969621, 2130969622, 2130969623,
                2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629};
        AttrSet19 = new int[]{2130968641, 2130968651, 2130968653, 2130969051, 2130969220, 2130969288, 2130969607};
        AttrSet20 = new int[]{2130968649, 2130968945, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
                2130969044, 2130969301, 2130969303, 2130969304};
        AttrSet21 = new int[]{2130968649, 2130968945, 2130969073, 2130969078, 2130969080, 2130969081, 2130969085,
                2130969097, 2130969098, 2130969099, 2130969106, 2130969230};
        // AttrSet22 has twelve entries, and only the first eleven have constants. Appending an
        // entry at the end leaves every existing constant pointing where it did.
        AttrSet22 = new int[]{16843840, 2130968649, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
                2130968666, 2130968667, 2130968668, 2130969392, 2130969395};
        AttrSet23 = new int[]{2130968620};
        AttrSet24 = new int[]{16843071, 16843072, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707,
                2130968708, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804};
        // Position 36 of this literal, 2130969395, is the one AttrSet25 entry with no constant.
        // Inserting anywhere before position 37 would shift AttrSet25_index37, AttrSet25_index38
        // and AttrSet25_index39 onto different ids.
        AttrSet25 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968715, 2130968716,
                2130968718, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727,
                2130968728, 2130968729, 2130968730, 2130968735, 2130968736, 2130968737, 2130968739, 2130968747,
                2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968960, 2130969042,
                2130969054, 2130969059, 2130969369, 2130969392, 2130969395, 2130969402, 2130969530, 2130969534};
        AttrSet26 = new int[]{2130968714, 2130968731, 2130968732, 2130968733, 2130969391, 2130969415, 2130969417};
        AttrSet27 = new int[]{2130968757, 2130968758, 2130968805, 2130968972, 2130968973, 2130968974, 2130968975,
                2130968976, 2130968977, 2130968978, 2130969224, 2130969379, 2130969381, 2130969446, 2130969552,
                2130969553, 2130969563};
        AttrSet28 = new int[]{2130969115, 2130969116};
        AttrSet29 = new int[]{16843173, 16843551, 2130968621};
        AttrSet30 = new int[]{16843015, 2130968692, 2130968699, 2130968700};
        AttrSet31 = new int[]{2130969103, 2130969444};
        AttrSet32 = new int[]{16842931, 2130969112, 2130969113, 2130969114, 2130969159, 2130969168, 2130969169};
        AttrSet33 = new int[]{2130968629, 2130968630, 2130968654, 2130968759, 2130968931, 2130969030, 2130969425,
                2130969537};
        AttrSet34 = new int[]{2130968945, 2130968979, 2130969042, 2130969402, 2130969413};
        AttrSet35 = new int[]{2130968658, 2130968659};
        // The named positions 15 and 16 of this literal hold 2130969402 and 2130969602. They lie
        // past the unnamed 2130969392 and 2130969395, so those two entries still count toward the
        // offsets.
        AttrSet36 = new int[]{16842766, 2130968649, 2130968650, 2130968669, 2130968945, 2130968960, 2130968986,
                2130968987, 2130969042, 2130969052, 2130969223, 2130969351, 2130969369, 2130969392, 2130969395,
                2130969402, 2130969602};
        AttrSet37 = new int[]{2130968658};
        AttrSet38 = new int[]{2130969093, 2130969178};
        AttrSet39 = new int[]{2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022};
        AttrSet40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969015, 2130969024, 2130969025,
                2130969026, 2130969587};
        AttrSet41 = new int[]{16843017, 16843264, 2130969027};
        AttrSet42 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        AttrSet43 = new int[]{16843173, 16844052};
        AttrSet44 = new int[]{2130969301, 2130969303, 2130969304};
        AttrSet45 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968894, 2130968896, 2130969229,
                2130969400};
        AttrSet46 = new int[]{16842931, 16842996, 16842997, 16843137};
        AttrSet47 = new int[]{16843436, 16843437};
        AttrSet48 = new int[]{2130968642, 2130968643, 2130968644, 2130968645};
        AttrSet49 = new int[]{2130969197, 2130969198, 2130969199, 2130969200, 2130969201};
        // Positions 18 and 19 of this literal, 2130969448 and 2130969449, are named. The two
        // entries before them are not, yet removing either would move both named ones.
        AttrSet50 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 2130968814,
                2130968945, 2130969053, 2130969055, 2130969056, 2130969057, 2130969060, 2130969061, 2130969369,
                2130969392, 2130969395, 2130969448, 2130969449};
        AttrSet51 = new int[]{2130968713, 2130969391, 2130969417};
        AttrSet52 = new int[]{16843277, 2130968872, 2130968873, 2130968874, 2130968875, 2130969358, 2130969630,
                2130969631, 2130969632};
        AttrSet53 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969075, 2130969086, 2130969087,
                2130969094, 2130969095, 2130969099};
        AttrSet54 = new int[]{16843237, 2130968705, 2130968715, 2130968717, 2130969369, 2130969392, 2130969395,
                2130969441, 2130969448, 2130969449};
        AttrSet55 = new int[]{2130968699, 2130969603};
        // AttrSet56 and AttrSet80 are built from the same one-value literal, 2130969603, so both
        // lengths are 1 and only index 0 is valid.
        AttrSet56 = new int[]{2130969603};
        // AttrSet57 pairs 2130969392 and 2130969395, the two ids that also appear unnamed inside
        // AttrSet22, AttrSet50 and AttrSet85, and named here at 0 and 1.
        AttrSet57 = new int[]{2130969392, 2130969395};
        AttrSet58 = new int[]{16844159, 2130969177};
        AttrSet59 = new int[]{16842804, 16844159, 2130969177};
        AttrSet60 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        AttrSet61 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 2130968622,
                2130968793, 2130969060, 2130969061, 2130969289, 2130969398, 2130969569};
        AttrSet62 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969350,
                2130969451};
        // The twenty-one entries of this literal match AttrSet63_index0 through AttrSet63_index20
        // one for one. Any change in length or order must be matched by the constants.
        AttrSet63 = new int[]{16842964, 16842973, 16843039, 2130968945, 2130969035, 2130969073, 2130969077,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969086, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969096, 2130969099, 2130969230};
        AttrSet64 = new int[]{16843126, 16843465, 2130969298};
        AttrSet65 = new int[]{2130969438};
        AttrSet66 = new int[]{2130969300, 2130969306};
        AttrSet67 = new int[]{16842948, 16842987, 16842993, 2130968988, 2130968989, 2130968990, 2130968991,
                2130968992, 2130969111, 2130969368, 2130969424, 2130969430};
        AttrSet68 = new int[]{2130969069};
        AttrSet69 = new int[]{2130968665};
        AttrSet70 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968747, 2130968786, 2130968877, 2130969031,
                2130969062, 2130969108, 2130969355, 2130969356, 2130969382, 2130969383, 2130969452, 2130969460,
                2130969612};
        AttrSet71 = new int[]{2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816,
                2130968817, 2130968818, 2130968819};
        AttrSet72 = new int[]{2130969448, 2130969449};
        AttrSet73 = new int[]{16842788, 16843078, 16843486, 16843487, 2130969032, 2130969033, 2130969104,
                2130969105, 2130969538, 2130969539, 2130969540, 2130969544, 2130969545, 2130969546, 2130969574,
                2130969575, 2130969576, 2130969577};
        AttrSet74 = new int[]{2130969421, 2130969422, 2130969423};
        AttrSet75 = new int[]{16843039, 2130968609, 2130968625, 2130968646, 2130968649, 2130968650, 2130968945,
                2130969218};
        AttrSet76 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969334};
        // This literal repeats AttrSet08 entry for entry, in the same ascending order.
        AttrSet77 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet78 = new int[]{16843161};
        AttrSet79 = new int[]{16843044, 16843045, 16843074, 2130969408, 2130969428, 2130969464, 2130969465,
                2130969469, 2130969541, 2130969542, 2130969543, 2130969573, 2130969578, 2130969579};
        AttrSet80 = new int[]{2130969603};
        AttrSet81 = new int[]{16842754, 16842994, 16843087};
        AttrSet82 = new int[]{2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
                2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486,
                2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969495,
                2130969496, 2130969497};
        AttrSet83 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969016, 2130969025, 2130969503, 2130969533};
        AttrSet84 = new int[]{2130969531};
        // This literal has sixty-two entries. 2130969392 and 2130969395 occupy positions 52 and
        // 53, which is why the AttrSet85 constants jump from 51 to 54.
        AttrSet85 = new int[]{16842766, 16842906, 16843088, 2130968675, 2130968676, 2130968677, 2130968678,
                2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968820,
                2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968952, 2130968953, 2130968954,
                2130968955, 2130968956, 2130968957, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
                2130968968, 2130968969, 2130969037, 2130969038, 2130969039, 2130969040, 2130969045, 2130969046,
                2130969047, 2130969048, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969328,
                2130969329, 2130969330, 2130969347, 2130969348, 2130969349, 2130969392, 2130969395, 2130969432,
                2130969433, 2130969434, 2130969435, 2130969436, 2130969457, 2130969458, 2130969459};
        AttrSet86 = new int[]{16842804, 2130968958, 2130968959};
        AttrSet87 = new int[]{16842927, 16843072, 2130968693, 2130968755, 2130968756, 2130968794, 2130968795,
                2130968796, 2130968797, 2130968798, 2130968799, 2130969195, 2130969196, 2130969219, 2130969230,
                2130969281, 2130969282, 2130969334, 2130969453, 2130969454, 2130969455, 2130969552, 2130969554,
                2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561};
        AttrSet88 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968649};
        AttrSet89 = new int[]{16842752, 16842970, 2130969302, 2130969305, 2130969535};
        AttrSet90 = new int[]{16842964, 2130968649, 2130968650};
        AttrSet91 = new int[]{16842948};
        // AttrSet92 is the last assignment. Once the block completes, all ninety-two array fields
        // hold their final references, and no statement reassigns them.
        AttrSet92 = new int[]{16842960, 16842994, 16842995};
    }
}
