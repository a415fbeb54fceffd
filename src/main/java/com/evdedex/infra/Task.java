package com.evdedex.infra;

/**
 * The executable unit under the name its callers use.
 */
public interface Task extends ExecutableUnit {
}
