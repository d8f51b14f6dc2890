package lorrinia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Splits a file into the parts output.v1 ... output.vN, on a thread of its own that the
 * constructor starts. Every part but the last holds splitsize bytes, and the last holds the rest.
 */
public class SplitterBySize implements Runnable {

    private final File input, output;
    private final long splitsize;
    private final int noofparts;
    private final JProgressBar bar;
    private final JLabel status;
    private final boolean deleteOnFinish;

    /**
     * The parts count is the ceiling division of the input length by splitsize, as setNoOfParts
     * shows it: one part when splitsize is not smaller than the input.
     */
    public SplitterBySize(File input, File output, long splitsize, JProgressBar bar, JLabel status, boolean deleteOnFinish) {
        // Ceiling division. 1000 bytes at 300 gives (1000 + 299) / 300 = 4 parts, the last holding
        // 100. An empty input gives 0 parts.
        this(input, output, splitsize, (int) ((input.length() + splitsize - 1) / splitsize), bar, status, deleteOnFinish);
    }

    /**
     * Takes the parts count as it is, so that SplitterByParts can hand its own count on.
     */
    SplitterBySize(File input, File output, long splitsize, int noofparts, JProgressBar bar, JLabel status, boolean deleteOnFinish) {
        this.input = input;
        this.output = output;
        this.splitsize = splitsize;
        this.noofparts = noofparts;
        this.bar = bar;
        this.status = status;
        this.deleteOnFinish = deleteOnFinish;
        // Every field is set before the thread starts, so the thread sees them all.
        new Thread(this).start();
    }

    /**
     * Writes the parts one after the other, then deletes the input when asked to.
     */
    public void run() {
        // The length is read once. The last part takes length - done, so bytes added to the input
        // later are not copied.
        long length = input.length(), done = 0;
        // One stream serves all parts, and each copy carries on where the last one stopped.
        try (InputStream in = new FileInputStream(input)) {
            for (int part = 1; part <= noofparts; part++) {
                show("Splitter: Writing part " + part + " of " + noofparts + "..");
                // A part file already there under this name is overwritten.
                try (OutputStream out = new FileOutputStream(output + ".v" + part)) {
                    // With SplitterByParts 1000 / 3, part 3 gets 1000 - 666 = 334.
                    done = Joiner.copy(in, out, part < noofparts ? splitsize : length - done, done, length, bar);
                }
            }
        } catch (IOException ex) {
            // Parts written so far stay, and the input is not deleted.
            show("Splitter: Failed! " + ex.getMessage());
            return;
        }
        // Reached only when every part was written and closed without error.
        if (deleteOnFinish) {
            input.delete();
        }
        SwingUtilities.invokeLater(() -> bar.setValue(100));
        show("Splitter: Done! " + input.getName() + " has been split into " + noofparts + " parts..");
    }

    /**
     * Shows the text on the status label, from the event dispatch thread.
     */
    private void show(String text) {
        SwingUtilities.invokeLater(() -> status.setText(text));
    }
}
