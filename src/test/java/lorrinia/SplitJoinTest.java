/*
 * Calls the split and join workers directly, each with a plain progress bar and status label. The
 * constructors start their own threads, so every test waits through await, which polls the label
 * until it says Done! or Failed!. write fills a file with seeded random bytes. parts reads back
 * the lengths of output.v1, output.v2, ... in order. The tests cover part sizes for both split
 * modes, byte-for-byte joins, deleting on request, stopping at a gap, failure reports and getSize.
 */
package lorrinia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The workers, called the way LorriNia calls them.
 */
class SplitJoinTest {

    @TempDir
    Path dir;

    private final JProgressBar bar = new JProgressBar();
    private final JLabel status = new JLabel();

    /**
     * Waits for the worker's last status text and returns it.
     */
    static String await(JLabel status) throws Exception {
        // A one-element array, so that the lambda can hand the text out.
        String[] text = new String[1];
        // 1000 polls of 10 ms, about 10 s in all.
        for (int i = 0; i < 1000; i++) {
            // Read on the event dispatch thread, where the workers' invokeLater calls set the
            // text; invokeAndWait also runs any update queued before it.
            SwingUtilities.invokeAndWait(() -> text[0] = status.getText());
            if (text[0] != null && (text[0].contains("Done!") || text[0].contains("Failed!"))) {
                return text[0];
            }
            Thread.sleep(10);
        }
        throw new AssertionError("The worker did not end: " + text[0]);
    }

    /**
     * A file of the given length with random bytes.
     */
    private byte[] write(File file, int length) throws Exception {
        byte[] data = new byte[length];
        // Seeded with the length, so the same length gives the same bytes on every run.
        new Random(length).nextBytes(data);
        Files.write(file.toPath(), data);
        return data;
    }

    /**
     * The lengths of output.v1, output.v2, ... for as long as they exist.
     */
    private long[] parts(File output) {
        // Counts from .v1 and stops at the first absent part, as Joiner does.
        int n = 0;
        while (new File(output + ".v" + (n + 1)).exists()) {
            n++;
        }
        long[] lengths = new long[n];
        for (int i = 0; i < n; i++) {
            lengths[i] = new File(output + ".v" + (i + 1)).length();
        }
        return lengths;
    }

    @Test
    void splitByPartsPutsTheRemainderInTheLastPart() throws Exception {
        File input = dir.resolve("movie.avi").toFile();
        write(input, 1000);
        // The input doubles as the output, so the parts are movie.avi.v1 to .v3: 1000 / 3 = 333
        // for each of the first two, and the last takes 1000 - 666 = 334.
        new SplitterByParts(input, input, 3, bar, status, false);
        assertTrue(await(status).startsWith("Splitter: Done!"));
        assertArrayEquals(new long[] {333, 333, 334}, parts(input));
        assertEquals(100, bar.getValue());
        assertTrue(input.exists());
    }

    @Test
    void splitBySizeWritesTheCeilingCountOfParts() throws Exception {
        // Ceiling counts for 1000 bytes: size 300 gives 4 parts (300, 300, 300, 100), 500 gives 2,
        // and 1000 gives 1.
        long[][] expected = {{300, 300, 300, 100}, {500, 500}, {1000}};
        long[] sizes = {300, 500, 1000};
        for (int i = 0; i < sizes.length; i++) {
            File input = dir.resolve("file" + i).toFile();
            write(input, 1000);
            new SplitterBySize(input, input, sizes[i], bar, status, false);
            assertTrue(await(status).startsWith("Splitter: Done!"));
            assertArrayEquals(expected[i], parts(input), "split size " + sizes[i]);
            // Cleared so that the next await does not return the previous run's Done!.
            status.setText("");
        }
    }

    @Test
    void joinGivesBackTheSameBytesAndDeletesPartsWhenAsked() throws Exception {
        File input = dir.resolve("movie.avi").toFile();
        byte[] data = write(input, 200_000);
        // Split with deleting on, so only the parts hold the data afterwards.
        new SplitterByParts(input, input, 3, bar, status, true);
        await(status);
        assertFalse(input.exists());
        File first = new File(input + ".v1");

        status.setText("");
        // Output is the .v1 part itself, so the joined file is its path less ".v1", movie.avi, and
        // the parts stay.
        new Joiner(first, first, bar, status, false);
        assertTrue(await(status).startsWith("Joiner: Done! 3 parts"));
        assertArrayEquals(data, Files.readAllBytes(input.toPath()));
        assertEquals(3, parts(input).length);

        File folder = Files.createDirectory(dir.resolve("out")).toFile();
        status.setText("");
        // Written to out/movie.avi instead, and this time each part is deleted once it is
        // appended.
        new Joiner(first, new File(folder, first.getName()), bar, status, true);
        await(status);
        assertArrayEquals(data, Files.readAllBytes(folder.toPath().resolve("movie.avi")));
        assertEquals(0, parts(input).length);
    }

    @Test
    void joinStopsAtTheFirstMissingPart() throws Exception {
        File base = dir.resolve("a.bin").toFile();
        write(new File(base + ".v1"), 10);
        write(new File(base + ".v2"), 20);
        // With .v3 absent, only .v1 and .v2 are joined (10 + 20 = 30 bytes), and .v4 survives even
        // with deleting on.
        write(new File(base + ".v4"), 40);
        File first = new File(base + ".v1");
        new Joiner(first, first, bar, status, true);
        assertTrue(await(status).startsWith("Joiner: Done! 2 parts"));
        assertEquals(30, base.length());
        assertTrue(new File(base + ".v4").exists());
    }

    @Test
    void failuresAreSaidOnTheStatusLabel() throws Exception {
        File missing = dir.resolve("missing").toFile();
        // The input does not exist, so opening it throws and the splitter reports failure.
        new SplitterBySize(missing, missing, 100, bar, status, false);
        assertTrue(await(status).startsWith("Splitter: Failed!"));

        File first = dir.resolve("a.v1").toFile();
        write(first, 10);
        status.setText("");
        // The output's folder does not exist, so opening it throws before any part is read; the
        // part is left where it was.
        new Joiner(first, new File(missing, "a.v1"), bar, status, false);
        assertTrue(await(status).startsWith("Joiner: Failed!"));
        assertTrue(first.exists());
    }

    @Test
    void getSizePicksTheLargestWholeUnit() {
        assertEquals("512 bytes", Joiner.getSize(512));
        // 1536 / 1024 = 1.5 KB.
        assertEquals("1.50 KB", Joiner.getSize(1536));
        // 5,000,000 / 1024 / 1024 ≈ 4.768, shown as 4.77 MB.
        assertEquals("4.77 MB", Joiner.getSize(5_000_000));
        // 3 << 30 is exactly 3 × 1024³ bytes.
        assertEquals("3.00 GB", Joiner.getSize(3L << 30));
    }
}
