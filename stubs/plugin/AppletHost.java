// Stand-in for the browser's Java plug-in: hosts an applet in a window.
package plugin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final URL codeBase;

  private AppletHost(URL codeBase) {
    this.codeBase = codeBase;
  }

  /** Puts the applet of that class into a window, then calls init() and start(); closing the window calls stop() and destroy(). */
  public static void main(String[] appletClassName) throws Exception {
    Applet applet = (Applet) Class.forName(appletClassName[0]).getDeclaredConstructor().newInstance();
    // The folder of the running jar or classes
    URL codeBase = new URL(AppletHost.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    EventQueue.invokeAndWait(() -> {
      JFrame window = new JFrame(appletClassName[0]);
      window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      window.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) {
          applet.stop();
          applet.destroy();
          System.exit(0);
        }
      });
      applet.setStub(new AppletHost(codeBase));
      window.add(applet);
      applet.init();
      window.pack();
      window.setVisible(true);
      applet.start();
    });
  }

  @Override
  public boolean isActive() {
    // Always active here; under a browser plug-in, only between start() and stop().
    return true;
  }

  @Override
  public URL getDocumentBase() {
    return codeBase;
  }

  @Override
  public URL getCodeBase() {
    return codeBase;
  }

  @Override
  public String getParameter(String name) {
    return null;
  }

  @Override
  public AppletContext getAppletContext() {
    // Null here, while a browser's plug-in gives each applet a context.
    return null;
  }

  @Override
  public void appletResize(int width, int height) {}
}
