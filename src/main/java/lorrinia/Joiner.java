package lorrinia;

import java.io.EOFException;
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
 * Joins the parts name.v1, name.v2, ... back into one file, on a thread of its own that the
 * constructor starts.
 */
public class Joiner implements Runnable {

    private final File firstPart, output;
    private final JProgressBar bar;
    private final JLabel status;
    private final boolean deleteOnFinish;

    /**
     * firstPart is the .v1 part. output ends in the .v1 part's name, and the joined file is written
     * to its path less the ".v1". The parts are appended in order for as long as the next one
     * exists; with deleteOnFinish each is deleted once it has been appended.
     */
    public Joiner(File firstPart, File output, JProgressBar bar, JLabel status, boolean deleteOnFinish) {
        this.firstPart = firstPart;
        this.output = output;
        this.bar = bar;
        this.status = status;
        this.deleteOnFinish = deleteOnFinish;
        new Thread(this).start();
    }

    /**
     * Counts the parts and their bytes first, so that the bar can show the share joined.
     */
    public void run() {
        // Drops the last three characters, ".v1", to get the name the parts share, so the name
        // must end in ".v1". Example: "movie.avi.v1" gives "movie.avi".
        String base = firstPart.getPath().substring(0, firstPart.getPath().length() - 3);
        // The same cut on output gives the joined file's path. When output is firstPart, the
        // joined file lands next to the parts.
        String joined = output.getPath().substring(0, output.getPath().length() - 3);
        int noofparts = 0;
        long total = 0, done = 0;
        // Counting stops at the first missing number. With .v1, .v2 and .v4, only two parts are
        // joined and .v4 is left alone.
        while (new File(base + ".v" + (noofparts + 1)).exists()) {
            // The pre-increment makes the part measured the same one whose existence was just
            // checked.
            total += new File(base + ".v" + ++noofparts).length();
        }
        // The joined file is created or truncated before any part is read. With no parts it is
        // left empty.
        try (OutputStream out = new FileOutputStream(joined)) {
            for (int part = 1; part <= noofparts; part++) {
                File file = new File(base + ".v" + part);
                show("Joiner: Joining part " + part + " of " + noofparts + "..");
                try (InputStream in = new FileInputStream(file)) {
                    // done carries over from part to part, so the bar shows the share of all
                    // parts. Exactly the length measured here is read, and a part that turns out
                    // shorter fails with EOFException.
                    done = copy(in, out, file.length(), done, total, bar);
                }
                // A part is deleted only after it has been fully appended and closed. After a
                // failure, the parts already appended are gone and the rest stay.
                if (deleteOnFinish) {
                    file.delete();
                }
            }
        } catch (IOException ex) {
            // The partly written joined file is left in place.
            show("Joiner: Failed! " + ex.getMessage());
            return;
        }
        // Set outright because copy never moves the bar when there was nothing to copy.
        SwingUtilities.invokeLater(() -> bar.setValue(100));
        show("Joiner: Done! " + noofparts + " parts have been joined into " + joined + "..");
    }

    /**
     * Shows the text on the status label, from the event dispatch thread.
     */
    private void show(String text) {
        // Swing components may only be touched on the event dispatch thread, so the worker just
        // queues the change.
        SwingUtilities.invokeLater(() -> status.setText(text));
    }

    /**
     * Copies count bytes from in to out through a buffer, never the whole file in memory, and
     * moves the bar to the share of total that the bytes done so far make. Returns done plus the
     * bytes copied. The splitters copy their parts through it too.
     */
    static long copy(InputStream in, OutputStream out, long count, long done, long total, JProgressBar bar) throws IOException {
        // 64 KiB at a time keeps memory flat whatever the file size.
        byte[] buffer = new byte[65536];
        while (count > 0) {
            // Never reads past count, so a shared input stays at the first byte of the next part.
            // The cast is safe because the min is at most 65536.
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            // A stream that ends before count bytes must not leave a short part behind unnoticed.
            if (n < 0) {
                throw new EOFException("The input ended early");
            }
            out.write(buffer, 0, n);
            count -= n;
            done += n;
            // Computed in long before the cast. Example: 150,000 done of 200,000 gives 75.
            int percent = (int) (done * 100 / total);
            SwingUtilities.invokeLater(() -> bar.setValue(percent));
        }
        return done;
    }

    /**
     * The size in the largest 1024-based unit that holds at least one whole unit, with two
     * decimals. Example: 5,000,000 bytes is "4.77 MB".
     */
    public static String getSize(long bytes) {
        String[] units = {"bytes", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double size = bytes;
        // Stops at TB, so larger sizes are shown as many TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Below 1024 the exact count is shown without decimals. 1536 gives "1.50 KB".
        // String.format uses the default locale's decimal mark.
        return unit == 0 ? bytes + " bytes" : String.format("%.2f %s", size, units[unit]);
    }
}
