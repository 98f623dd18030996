// Stand-in for the applet host, which Java 17 lacks.
package host;

import java.applet.*;
import java.awt.event.*;
import java.io.File;
import java.net.URL;
import javax.swing.*;

public class AppletViewer {
  public static void main(String[] args) throws Exception { start(args[0], args); }

  public static Applet start(String name, String... args) throws Exception {
    Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
    URL base = new File("").toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      // This stub gives a null applet context, unlike a real applet host, which supplies one.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
      public String getParameter(String key) {
        for (String a : args) if (a.startsWith(key + "=")) return a.substring(key.length() + 1);
        return null;
      }
    });
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(name);
      frame.add(applet);
      applet.init();
      applet.start();
      frame.pack();
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) { applet.stop(); System.exit(0); }
      });
      frame.setVisible(true);
    });
    return applet;
  }
}
