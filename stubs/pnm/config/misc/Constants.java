// Stand-in for the configuration engine's class: the engine's constants, none of which the project reads.
package pnm.config.misc;

public interface Constants {
}
