package com.evdedex.infra;

/**
 * A unit of work that runs when execute is called: tasks, commands and requests.
 */
public interface ExecutableUnit {
    void execute();
}
