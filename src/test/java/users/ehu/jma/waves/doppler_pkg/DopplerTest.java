/*
 * Launches the applet through the host stub with chosen page parameters, pauses it, then drives
 * the model and its controls directly. One test checks the launch, the spanish locale and
 * stopping; one checks detection intervals against worked Doppler values; one checks that buttons,
 * a drag, a slider and a text field set model fields.
 */
package users.ehu.jma.waves.doppler_pkg;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import javax.swing.*;
import org.junit.Test;

public class DopplerTest {
  dopplerApplet a;
  doppler m;

  // Starts the applet as the host does, then pauses it
  void start(String... p) throws Exception {
    a = (dopplerApplet) host.AppletViewer.start(dopplerApplet.class.getName(), p);
    m = (doppler) a._model;
    // Gives the running simulation time to advance, which the first test's m.t > 0 relies on; the
    // pause runs on the event thread so later checks see a still model.
    Thread.sleep(200);
    SwingUtilities.invokeAndWait(a._simulation::pause);
  }

  JComponent c(String name) { return a._view.getConfigurableElement(name).c; }

  void click(String name) { ((JButton) c(name)).doClick(); }

  @Test public void startRunsWithPagesParametersAndStop() throws Exception {
    start("locale=es", "moodle_upload_file=", "ejsapp_id=", "user_id=", "context_id=", "language=", "username=");
    // Taken as the newest window, which must be showing at start and closed after stop.
    Window d = Window.getWindows()[Window.getWindows().length - 1];
    assertTrue(m.t > 0 && a.isShowing() && d.isShowing() && a._simulation.moodle != null);
    assertNotNull(org.opensourcephysics.tools.ResourceLoader.getText("./doppler_Intro_3.html"));
    // The decimal comma shows that locale=es reached the field's format.
    assertEquals("\u0394t = 0,05", ((JTextField) c("dt")).getText());
    a._simulation.play();
    a.stop();
    assertFalse(a._simulation.isPlaying() || d.isShowing());
  }

  @Test public void detectionIntervals() throws Exception {
    start("username=");
    assertNull(a._simulation.moodle);
    m.T = 2;
    // v, x, ux, Vx, and the time between detections
    for (double[] k : new double[][] {{.5, 4, 0, 0, 1}, {.5, -4, 0, 0, 3}, {.5, 4, 0, .5, 4 / 3.}, {0, 4, -.5, 0, 4 / 3.}}) {
      m.v = k[0]; m.x = k[1]; m.y = 0; m.ux = k[2]; m.Vx = k[3];
      m._initialize();
      // 150 steps reach t = 7.5; in the second case that yields just two detections, near t = 4
      // and 7, and the tolerance of one dt covers times rounded up to a step.
      for (int i = 0; i < 150; i++) m._step();
      int n = m.detections.size();
      assertEquals(k[4], m.detections.get(n - 1) - m.detections.get(n - 2), m.dt);
    }
  }

  @Test public void controlsAndPageScriptsSetTheModel() throws Exception {
    start();
    double t = m.t;
    click("stepButton");
    assertEquals(t + m.dt, m.t, 1e-9);
    m.v = 0.2;
    click("initButton");
    assertTrue(m.t == 0 && m.v == 0.2);
    click("resetButton");
    click("startButton");
    // Reset is expected to leave the run playing, so the single Start click must pause it.
    assertFalse(a._simulation.isPlaying() || m.v != 0.5);
    m.v = 0.2;
    a._initialize();
    assertTrue(m.t == 0 && m.v == 0.2);
    a._reset();
    assertEquals(0.5, m.v, 0);
    JComponent s = c("Space");
    s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_DRAGGED, 0, 0, s.getWidth() / 2 + 9, s.getHeight() / 2 - 9, 1, false));
    ((JSlider) c("v")).setValue(30);
    JTextField f = (JTextField) c("Vx");
    // The unparsable "fast" must leave Vx at 0.25 and the field showing that value again.
    for (String text : new String[] {"Vx = 0.25", "fast"}) {
      f.setText(text);
      f.postActionEvent();
    }
    assertEquals("v = 0.3 Vx = 0.25", ((javax.swing.border.TitledBorder) c("v").getBorder()).getTitle() + " " + f.getText());
    assertTrue(m.v == 0.3 && m.Vx == 0.25 && m.x == m.y && m.x > 0);
  }
}
