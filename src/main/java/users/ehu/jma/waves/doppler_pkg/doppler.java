/*
 * Moves a source along x at v, emits a circular front every T time units and records when each
 * front first reaches a detector at x, y moving at ux, uy. _initialize must run before _step,
 * since it emits the first front at t = 0; each _step then advances t, appends the fronts now due
 * and tests every unreached one. A front is stored only as its emission time, and front rebuilds
 * its circle from that time and the current t.
 */
package users.ehu.jma.waves.doppler_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.*;

import org.colos.ejs.library.*;

/** The model: wave fronts from a moving source reach a detector. */
public class doppler extends Model {

  dopplerSimulation _simulation;
  dopplerView _view;
  private final LauncherApplet _applet;

  public double c, v, T, x, y, ux, uy, Vx, Vy, dt, t;
  public final ArrayList<Double> emissions = new ArrayList<>(), detections = new ArrayList<>();
  /**
   * Bit n belongs to the front at emissions index n, so each front adds at most one detection;
   * both are cleared together in _initialize.
   */
  private final BitSet reached = new BitSet();  // fronts that reached the detector

  public doppler(String viewName, Frame parent, URL codeBase, LauncherApplet applet, String[] args, boolean haveView) {
    _applet = applet;
    new dopplerSimulation(this, viewName, parent, codeBase, haveView);
  }

  public boolean _isApplet() { return _applet != null; }
  public LauncherApplet _getApplet() { return _applet; }
  public Simulation _getSimulation() { return _simulation; }
  public View _getView() { return _view; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() {
    c = 1; v = 0.5; T = 1; x = 2; y = 1; ux = uy = Vx = Vy = 0; dt = 0.05;
    _initialize();
  }

  public void _initialize() {
    t = 0;
    emissions.clear();
    detections.clear();
    reached.clear();
    emissions.add(0.0);
    _view.update();
  }

  // Centre x, y and radius of the front that left at e
  double[] front(double e) { return new double[] {v * e + Vx * (t - e), Vy * (t - e), c * (t - e)}; }

  public void _step() {
    t += dt;
    x += ux * dt;
    y += uy * dt;
    // Counts on from the last emission, so it needs the 0.0 that _initialize adds and a positive
    // T; a T of zero or less never ends the loop.
    for (double e = emissions.get(emissions.size() - 1) + T; e <= t; e += T) emissions.add(e);
    for (int n = 0; n < emissions.size(); n++) {
      double[] f = front(emissions.get(n));
      // Example with c = 1, v = 0.5 and the detector at (2, 1): at t = 2 the front from e = 0 has
      // radius 2 but the detector is √5 ≈ 2.24 away, so it is detected at the step to t = 2.25.
      if (!reached.get(n) && Math.hypot(x - f[0], y - f[1]) <= f[2]) {
        reached.set(n);
        detections.add(t);
      }
    }
  }
}
