package j.a.c;

import android.app.Application;

/**
 * Stand-in for the Flutter application base class: a plain Application.
 */
public class a extends Application {
}
