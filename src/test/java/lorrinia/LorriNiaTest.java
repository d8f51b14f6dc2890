package lorrinia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The window itself, driven through its own fields, buttons and key events (needs a display).
 */
class LorriNiaTest {

    private LorriNia window;

    @BeforeEach
    void build() throws Exception {
        SwingUtilities.invokeAndWait(() -> window = new LorriNia());
    }

    /**
     * The first component below root of the given type that matches.
     */
    private static <T> T find(Container root, Class<T> type, Predicate<T> matches) {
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
        return null;
    }

    @Test
    void buildsWithItsImagesAndTabs() {
        assertNotNull(window.getIconImage());
        JTabbedPane tabs = find(window, JTabbedPane.class, t -> true);
        assertEquals(3, tabs.getTabCount());
        assertTrue(tabs.getTitleAt(2).contains("About"));
    }
}
