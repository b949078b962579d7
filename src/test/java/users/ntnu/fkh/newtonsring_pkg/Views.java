/*
 * Builds a fresh model with no arguments before each test and takes its view, then runs _onExit on
 * the event thread afterwards. The helpers run actions on the event thread and wait for what they
 * queue. paint renders a component offscreen at its current size. closeInOtherJvm starts this
 * class's main in a child JVM, which posts a window-closing event and, on exit, prints whether the
 * data was freed and the frame disposed.
 */
package users.ntnu.fkh.newtonsring_pkg;

import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import plugin.AppletHost;

/** What the tests share: the program started for each test, waiting for the screen, painting a panel, and closing a window in another JVM. */
abstract class Views {
  static final String APPLET = newtonsringApplet.class.getName();
  newtonsring model;
  newtonsringView view;

  @BeforeEach
  void start() throws Exception {
    model = new newtonsring(new String[0]);
    view = model._view;
    user(() -> {});
  }

  @AfterEach
  void end() throws Exception {
    user(model::_onExit);
  }

  /** The value that a slider shows. */
  static String shown(JComponent slider) {
    // The slider's value is read from its titled border, for example n=1.00.
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /** Runs on the event thread, as a user's action does, then waits for the events it queued. */
  static void user(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
    // The second empty call runs after any events the action posted, since the event queue runs
    // them in order.
    SwingUtilities.invokeAndWait(() -> {});
  }

  static BufferedImage paint(JComponent component) throws Exception {
    // The image takes the component's current size; a component with zero width or height makes
    // the BufferedImage constructor throw.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    user(() -> {
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
    });
    return image;
  }

  static boolean isBlue(int rgb) {
    return (rgb & 0xff) > 200 && (rgb >> 16 & 0xff) < 60 && (rgb >> 8 & 0xff) < 60;
  }

  static List<Window> showing() {
    List<Window> showing = new ArrayList<Window>();
    for (Window window : Window.getWindows()) if (window.isShowing()) showing.add(window);
    return showing;
  }

  /** Starts "program" or "applet" in another JVM and closes its window; returns the exit code and what it printed. */
  static String closeInOtherJvm(String start) throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    File output = File.createTempFile("closing", ".txt");
    output.deleteOnExit();
    // The child runs this class's main with the same class path, and its output and errors both go
    // to the temp file.
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Views.class.getName(), start)
        .redirectErrorStream(true).redirectOutput(output).start();
    // A child still running after 60 seconds is killed, so the second waitFor gives its forced
    // exit code, not 0.
    if (!process.waitFor(60, TimeUnit.SECONDS)) process.destroyForcibly();
    return "exit " + process.waitFor() + ": " + Files.readString(output.toPath());
  }

  public static void main(String[] start) throws Exception {
    Window window;
    newtonsring model;
    if ("applet".equals(start[0])) {
      AppletHost.main(new String[] {APPLET});
      window = showing().get(0);
      model = (newtonsring) ((newtonsringApplet) ((JFrame) window).getContentPane().getComponent(0))._model;
    } else {
      model = new newtonsring(new String[0]);
      window = (Window) model._view.drawingFrame;
    }
    user(() -> {});
    Window drawingFrame = (Window) model._view.drawingFrame;
    // The hook prints when the JVM exits, whether by the window's close or by System.exit(3).
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(
        "data " + (model.data == null ? "freed" : "kept") + ", drawingFrame " + (drawingFrame.isDisplayable() ? "open" : "disposed"))));
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    // If closing the window does not end the JVM within 30 seconds, exit code 3 shows that in the
    // result.
    Thread.sleep(30000);
    System.exit(3);
  }
}
