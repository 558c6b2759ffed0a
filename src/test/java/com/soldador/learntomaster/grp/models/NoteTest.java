/*
 * Unit tests pin down Note's name conversions between tab, sound, solfege, scale and chord
 * spellings, and its equality. Most build notes through the note helper, so only the name varies
 * between cases.
 */
package com.soldador.learntomaster.grp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class NoteTest {

    /**
     * A null name is passed straight through, which the null-solfege case relies on.
     */
    private static Note note(String name) {
        return new Note(name, Note.DEFAULT_DURATION_MS);
    }

    @Test
    public void tabNamesAndSoundNamesUndoEachOther() {
        // The pairs invert each other: C#4 gives tab C4 and C4 sounds as C#4, while G3 gives tab
        // g3 and g3 maps back to G3.
        assertEquals("C4", note("C#4").getTabName());
        assertEquals("C#4", Note.getSoundName("C4"));
        assertEquals("g3", note("G3").getTabName());
        assertEquals("G3", Note.getSoundName("g3"));
    }

    @Test
    public void solfegeNames() {
        // A sharp gets its own syllable (A#3 is Li3), a flat name such as Db4 is expected back
        // unchanged, and a null name yields null.
        assertEquals("Li3", note("A#3").getSolfegeName());
        assertEquals("Sol3", note("G3").getSolfegeName());
        assertEquals("Db4", note("Db4").getSolfegeName());
        assertNull(note(null).getSolfegeName());
        // Case decides the result: lower-case c4 reads as Do4, upper-case C4 as Di4.
        assertEquals("Do4", Note.getSolfegeNameFromTabName("c4"));
        assertEquals("Di4", Note.getSolfegeNameFromTabName("C4"));
    }

    @Test
    public void sharpsAreSpelledAsFlatsOnlyInFlatScalesAndChords() {
        // The key decides the spelling: in C Minor G#3 is written Ab3, while in E Major it keeps
        // the sharp.
        assertTrue(Note.isAFlatScale("Bb Major"));
        assertFalse(Note.isAFlatScale("E Major"));
        assertEquals("Ab3", note("G#3").getScaleNoteName("C Minor"));
        assertEquals("G#3", note("G#3").getScaleNoteName("E Major"));

        // Minor chords such as Gm7 and Cm count as flat, so D#5 becomes Eb5 under Cm, stays D#5
        // under E7, and a null chord gives null.
        assertTrue(Note.isAFlatChord("Gm7"));
        assertFalse(Note.isAFlatChord("E7"));
        assertEquals("Eb5", note("D#5").getScaleNoteNameFromChord("Cm"));
        assertEquals("D#5", note("D#5").getScaleNoteNameFromChord("E7"));
        assertNull(note("D#5").getScaleNoteNameFromChord(null));

        // The result comes from the passed name and flag, not from the note's own E2: the flag
        // picks C#4 or Db4.
        assertEquals("C#4", note("E2").getChordNoteName("C#4", false));
        assertEquals("Db4", note("E2").getChordNoteName("C#4", true));
    }

    @Test
    public void flatsAreSpelledAsSharps() {
        // Flats are respelled as sharps (Bb3 to A#3), and a natural such as E2 is unchanged.
        assertEquals("A#3", Note.getNoteName("Bb3"));
        assertEquals("C4", Note.getNoteName("b2"));
        assertEquals("E2", Note.getNoteName("E2"));
    }

    @Test
    public void notesWithTheSameDistortionSoundAreOne() {
        // The two notes agree only on the third argument, 7, and differ in string, name and the
        // next two values, yet they must be equal.
        Note low = new Note(new int[]{Note.E_BASS_STRING, 0}, "E2", 7, 1, 2, Note.DEFAULT_DURATION_MS);
        Note high = new Note(new int[]{Note.E_HIGH_STRING, 0}, "E4", 7, 3, 4, 250);
        assertEquals(low, high);
        Set<Note> notes = new HashSet<>();
        notes.add(low);
        notes.add(high);
        // A set size of one shows that hashCode agrees with equals for these notes.
        assertEquals(1, notes.size());
    }
}
