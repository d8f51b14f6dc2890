package lorrinia;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Splits a file into exactly noofparts parts output.v1 ... output.vN, on a thread of its own.
 * Each part holds the input length / noofparts bytes, rounded down as setSplitSize computes it,
 * and the last part also takes the remainder.
 */
public class SplitterByParts extends SplitterBySize {

    /**
     * Hands the rounded-down part size and the count on to SplitterBySize, which does the work.
     */
    public SplitterByParts(File input, File output, int noofparts, JProgressBar bar, JLabel status, boolean deleteOnFinish) {
        // Rounds down. 1000 bytes in 3 parts gives 333, and the last part gets 1000 - 666 = 334.
        super(input, output, input.length() / noofparts, noofparts, bar, status, deleteOnFinish);
    }
}
