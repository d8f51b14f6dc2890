/*
 * Drives the main window as a user would, through its buttons, fields and key events. A fresh
 * window is built on the event dispatch thread before each test. Components are found by type plus
 * their text or tool tip. The test thread only touches them by posting work to that thread with
 * invokeLater or invokeAndWait. choose clicks a select button, finds the file chooser in another
 * showing window and approves a file in it. run then sets a delete checkbox, presses start and
 * waits on the status label through SplitJoinTest.await.
 */
package lorrinia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The window itself, driven through its own fields, buttons and key events (needs a display).
 */
class LorriNiaTest {

    @TempDir
    Path dir;

    private LorriNia window;

    @BeforeEach
    void build() throws Exception {
        // Swing components are built and touched on the event dispatch thread, so the window is
        // assigned there from the lambda.
        SwingUtilities.invokeAndWait(() -> window = new LorriNia());
    }

    /**
     * The first component below root of the given type that matches.
     */
    private static <T> T find(Container root, Class<T> type, Predicate<T> matches) {
        // Searches depth first in component order: each child is tested, then its own children,
        // before the next sibling, so the first match in that order wins.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && matches.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing below root matches; the callers use the result directly.
        return null;
    }

    private AbstractButton button(String text) {
        return find(window, AbstractButton.class, b -> text.equals(b.getText()));
    }

    private <T extends JComponent> T tipped(Class<T> type, String tip) {
        return find(window, type, c -> tip.equals(c.getToolTipText()));
    }

    /**
     * Presses the button, picks the file in the chooser it opens, and waits for the handler.
     */
    private void choose(String buttonText, File file) throws Exception {
        AbstractButton button = button(buttonText);
        // invokeLater, not invokeAndWait: if the click's handler waits on the chooser, an
        // invokeAndWait here would not return until the chooser closed, and the test thread could
        // never close it.
        SwingUtilities.invokeLater(button::doClick);
        JFileChooser chooser = null;
        // Polls every 10 ms, up to 500 times (about 5 s), for any showing window other than the
        // main one that holds a JFileChooser; if none turns up, opened stays null and the next
        // step throws.
        for (int i = 0; chooser == null && i < 500; i++) {
            Thread.sleep(10);
            for (Window w : Window.getWindows()) {
                if (w != window && w.isShowing()) {
                    chooser = find(w, JFileChooser.class, c -> true);
                }
            }
        }
        // A final copy so that the lambda below can capture it.
        JFileChooser opened = chooser;
        SwingUtilities.invokeAndWait(() -> {
            opened.setSelectedFile(file);
            // Approving closes the chooser, and the button's handler goes on with the chosen file.
            opened.approveSelection();
        });
        // An empty task: it runs only after the events queued before it, so the handler has
        // finished when this returns.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void buildsWithItsImagesAndTabs() {
        assertNotNull(window.getIconImage());
        JTabbedPane tabs = find(window, JTabbedPane.class, t -> true);
        // The third tab, index 2, is the one titled About.
        assertEquals(3, tabs.getTabCount());
        assertTrue(tabs.getTitleAt(2).contains("About"));
    }

    @Test
    void partsFieldRecomputesTheSizeWithTheTypedKey() throws Exception {
        File input = dir.resolve("movie.avi").toFile();
        // 5,000,000 zero bytes; only the length matters to the fields.
        Files.write(input.toPath(), new byte[5_000_000]);
        choose("Select file", input);
        JTextField parts = tipped(JTextField.class, "Split the file into certain no of parts.");
        JTextField size = tipped(JTextField.class, "Split the file into parts of certain size.");
        // Picking the file alone already fills the size field.
        assertEquals("2", size.getText());

        SwingUtilities.invokeAndWait(() -> {
            find(window, JTabbedPane.class, t -> true).setSelectedIndex(1);
            // The window is shown and tab 1 selected so that the parts field is visible and can
            // take the focus.
            window.setVisible(true);
            parts.setText("");
            parts.requestFocus();
        });
        // Waits, again up to about 5 s, until the focus request has taken effect, so the typed key
        // reaches the field.
        for (int i = 0; !parts.isFocusOwner() && i < 500; i++) {
            Thread.sleep(10);
        }
        SwingUtilities.invokeAndWait(() -> {
            // A KEY_TYPED event with the character '3' goes through the field's own listeners as a
            // real key would; the field was cleared first, so its text becomes "3".
            parts.dispatchEvent(new KeyEvent(parts, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '3'));
        });
        // Lets anything the key listeners posted run before the fields are read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("3", parts.getText());
        assertEquals("1", size.getText());
    }

    /**
     * Picks the file with the select button, sets the delete box as given, presses the start
     * button and waits for the worker.
     */
    private void run(String select, File file, String box, boolean delete, String start) throws Exception {
        choose(select, file);
        SwingUtilities.invokeAndWait(() -> {
            ((JCheckBox) button(box)).setSelected(delete);
            // Both steps run in one task on the event dispatch thread, so the box is set before
            // the start button's handler reads it.
            button(start).doClick();
        });
        // The label with the tool tip "Status Bar" is the one the workers report to.
        SplitJoinTest.await(tipped(JLabel.class, "Status Bar"));
    }

    @Test
    void unticksTheDeleteChoiceForTheNextSplitAndJoin() throws Exception {
        String splitBox = "Delete original file after splitting is done", joinBox = "Delete parts after joining is done";
        File first = dir.resolve("first.bin").toFile(), second = dir.resolve("second.bin").toFile();
        Files.write(first.toPath(), new byte[1000]);
        Files.write(second.toPath(), new byte[1000]);

        // Split with the box ticked: the original goes and at least two parts stay.
        run("Select file", first, splitBox, true, "Split");
        assertFalse(first.exists());
        assertTrue(new File(first + ".v2").exists());

        // The box is unticked for the second split, so the original must stay; a choice held over
        // from the first split would delete it.
        run("Select file", second, splitBox, false, "Split");
        assertTrue(second.exists());
        assertTrue(new File(second + ".v2").exists());

        run("Select .v1 file", new File(first + ".v1"), joinBox, true, "Join");
        assertTrue(first.exists());
        assertFalse(new File(first + ".v1").exists());

        // Deleted first, so that its existence after the join proves the join wrote it.
        assertTrue(second.delete());
        run("Select .v1 file", new File(second + ".v1"), joinBox, false, "Join");
        assertTrue(second.exists());
        // Unticked for this join, so the parts stay.
        assertTrue(new File(second + ".v1").exists());
    }
}
