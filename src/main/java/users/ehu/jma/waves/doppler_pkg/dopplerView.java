/*
 * Shows the model in two panels and binds named sliders, fields and buttons to it. Space draws
 * every front as a circle, the source as a red dot and the detector as a blue dot that a mouse
 * drag moves. Times draws emission ticks, detection ticks and a line at the current time on a time
 * axis that stretches as t grows. The buttons forward to the simulation or the model, and update
 * keeps the start button's label in step with whether the simulation is playing.
 */
package users.ehu.jma.waves.doppler_pkg;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

import org.colos.ejs.library.View;

/** The view: fronts, times and controls. */
class dopplerView extends View {

  private final doppler m;
  private final JButton start = new JButton();
  private final JPanel space = new JPanel() {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      // Model origin goes to the panel centre; px then scales so ten model units span the shorter
      // side, and y values are negated because Swing's y grows downward.
      g.translate(getWidth() / 2, getHeight() / 2);
      for (double e : m.emissions) {
        double[] f = m.front(e);
        // Bounding box of the circle. Example: a front centred at (1, 0) with radius 2 on a
        // 400-pixel square (scale 40) gives corner (-40, -80) and size 160.
        g.drawOval(px(f[0] - f[2]), px(-f[1] - f[2]), px(2 * f[2]), px(2 * f[2]));
      }
      g.setColor(Color.RED);
      // Source sits at (v·t, 0), the same path front uses for emission points; the 5-pixel offsets
      // centre the 10-pixel dots.
      g.fillOval(px(m.v * m.t) - 5, -5, 10, 10);
      g.setColor(Color.BLUE);
      g.fillOval(px(m.x) - 5, px(-m.y) - 5, 10, 10);
    }
  };
  private final JPanel times = new JPanel() {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      int h = getHeight() / 5;
      // The axis runs from 0 to t + 10, so the current-time line stays short of the right edge;
      // e.g. a width of 600 at t = 20 gives 20 pixels per unit.
      double k = getWidth() / (m.t + 10);  // pixels a time unit
      g.setColor(Color.RED);
      // Zero-width rectangles draw as vertical ticks: emissions in the second fifth of the height,
      // detections in the fourth, and the current time across all five.
      for (double e : m.emissions) g.drawRect((int) (e * k), h, 0, h);
      g.setColor(Color.BLUE);
      for (double e : m.detections) g.drawRect((int) (e * k), 3 * h, 0, h);
      g.setColor(Color.BLACK);
      g.drawRect((int) (m.t * k), 0, 0, 5 * h);
      // Takes its number format from the element registered as Times, which is this panel.
      g.drawString(getConfigurableElement("Times").format.format(m.t), (int) (m.t * k) + 3, 5 * h - 8);
    }
  };

  dopplerView(dopplerSimulation sim, String name, Frame parent) {
    m = (doppler) sim.getModel();
    Box main = box("Main", null), top = box("Top", main);
    add("Space", space, box("Up", top));
    add("Times", times, box("Down", top));
    for (String d : "Waves Source Detector EmissionTimes DetectionTimes Time".split(" ")) add(d, null, null);
    Box bottom = box("Bottom", main);
    JPanel cursors = add("Cursors", new JPanel(new GridLayout()), bottom);
    add("c", new JSlider(10, 200), cursors);
    add("v", new JSlider(-200, 200), cursors);
    add("T", new JSlider(10, 300), cursors);
    for (String n : "x y".split(" ")) add(n, new JSlider(-500, 500), cursors);
    for (String n : "ux uy".split(" ")) add(n, new JSlider(-200, 200), cursors);
    JPanel buttons = add("Buttons", new JPanel(), bottom);
    for (String n : "Vx Vy dt".split(" ")) add(n, new JTextField(7), buttons);
    // Reads isPlaying at click time to choose pause or play; update then sets the label to match.
    add("startButton", start, buttons).addActionListener(e -> { if (sim.isPlaying()) sim.pause(); else sim.play(); });
    add("stepButton", new JButton("Step"), buttons).addActionListener(e -> sim.step());
    // Init keeps c, v, T and the other parameters because _initialize resets only t and the lists.
    add("initButton", new JButton("Init"), buttons).addActionListener(e -> m._initialize());
    add("resetButton", new JButton("Reset"), buttons).addActionListener(e -> sim.reset());
    space.addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {
        // Inverse of px: pixel offset from the centre divided by scale, with y flipped; on a
        // 400-pixel square a drag 9 pixels right of and above the centre sets x = y = 0.225.
        m.x = (e.getX() - space.getWidth() / 2) / scale();
        m.y = (space.getHeight() / 2 - e.getY()) / scale();
        update();
      }
    });
  }

  /**
   * Before layout the panel is 0 by 0, so scale is 0 and every px result is 0.
   */
  private double scale() { return Math.min(space.getWidth(), space.getHeight()) / 10.0; }

  private int px(double a) { return (int) (a * scale()); }

  private Box box(String name, Box parent) { return add(name, Box.createVerticalBox(), parent); }

  public void update() {
    super.update();
    // Reads the model's _simulation, so update can run only once that field is set.
    start.setText(m._simulation.isPlaying() ? "Pause" : "Play");
  }
}
