// Stand-in for the hybrid-app runtime's entry screen, a host program that no registry serves.
package io.dcloud;

public class PandoraEntry extends android.app.Activity {
}
