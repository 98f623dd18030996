// Stand-in for the EJS library's View: named elements on Swing.
package org.colos.ejs.library;

import java.awt.*;
import java.text.*;
import java.util.*;
import javax.swing.*;

public abstract class View {
  protected Locale locale = Locale.getDefault();
  private final HashMap<String, Element> elements = new HashMap<>();
  Model model;
  private boolean updating;

  public Element getConfigurableElement(String name) { return elements.get(name); }

  // A slider, in hundredths, or a field shows and sets the model's variable of its name
  protected <T extends JComponent> T add(String name, T c, Container parent) {
    Element e = new Element();
    elements.put(e.name = name, e);
    e.c = c;
    if (parent != null) parent.add(c);
    if (c instanceof JSlider) ((JSlider) c).addChangeListener(v -> { if (!updating) e.show(((JSlider) c).getValue() / 100.0); });
    if (c instanceof JTextField) ((JTextField) c).addActionListener(v -> {
      try { e.show(e.format.parse(((JTextField) c).getText()).doubleValue()); } catch (ParseException x) { e.show(null); }
    });
    return c;
  }

  public void update() {
    updating = true;
    for (Element e : elements.values()) {
      if (e.c instanceof JSlider || e.c instanceof JTextField && !e.c.isFocusOwner()) e.show(null);
      if (e.c != null) e.c.repaint();
    }
    updating = false;
  }

  public class Element {
    public JComponent c;
    public DecimalFormat format = new DecimalFormat();
    String name;

    void show(Double a) {
      try {
        java.lang.reflect.Field f = model.getClass().getField(name);
        if (a != null) f.setDouble(model, a);
        String s = format.format(f.getDouble(model));
        if (c instanceof JTextField) ((JTextField) c).setText(s);
        else {
          ((JSlider) c).setValue((int) Math.round(f.getDouble(model) * 100));
          c.setBorder(BorderFactory.createTitledBorder(s));
        }
      } catch (Exception x) {
        throw new Error(x);
      }
      if (a != null) update();
    }

    public Element setProperty(String key, String value) {
      String[] s = value.split(",");
      if (key.equals("title")) c.setBorder(BorderFactory.createTitledBorder(value));
      if (key.equals("size")) c.setPreferredSize(new Dimension(Integer.parseInt(s[0]), Integer.parseInt(s[1])));
      if (key.equals("tooltip")) c.setToolTipText(value);
      if (key.endsWith("ormat")) format = new DecimalFormat(value.replace("$\\Delta$", "\u0394"), DecimalFormatSymbols.getInstance(locale));
      return this;  // no images or mnemonics
    }
  }
}
