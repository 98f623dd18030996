// Stand-in for the EJS library's Simulation.
package org.colos.ejs.library;

import java.net.URL;
import javax.swing.*;
import org.colos.ejs.library.utils.*;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private int steps;
  private boolean autoplay;
  private final Timer timer = new Timer(50, e -> {
    for (int i = 0; i < steps; i++) model._step();
    view.update();
  });
  private final JTabbedPane pages = new JTabbedPane();
  private final JFrame description = new JFrame();

  public void setUnderEjs(boolean b) {}
  public void setCodebase(URL u) {}
  public void setModel(Model m) { model = m; }
  public Model getModel() { return model; }
  public void setView(View v) { view = v; view.model = model; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int n) { steps = n; }
  public void setAutoplay(boolean b) { autoplay = b; }
  public boolean isPlaying() { return timer.isRunning(); }
  public void play() { timer.start(); view.update(); }
  public void pause() { timer.stop(); view.update(); }
  public void step() { model._step(); view.update(); }
  public void reset() { pause(); model._reset(); if (autoplay) play(); }

  public void addDescriptionPage(String name, int width, int height, boolean main) {
    String[] p = Model.pages.get(name);
    pages.add(p[0], new JEditorPane("text/html", ResourceLoader.getText(p[1])));
    description.setSize(width, height);
  }

  public void recreateDescriptionPanel() { description.add(pages); description.setVisible(true); }

  public LocaleItem getLocaleItem() { return null; }  // the default
  public void setLocaleItem(LocaleItem item, boolean save) { if (item != null) view.locale = item.locale; setViewLocale(); }
  protected void setViewLocale() { view.update(); }
  public LauncherApplet initMoodle() { return model._getApplet(); }
  public void onExit() { timer.stop(); description.dispose(); }
}
