/*
 * Base for executable tasks; subclasses read the name set through setName.
 */
package app.tasks;

import com.evdedex.infra.ExecutableUnit;

public abstract class NamedTask implements ExecutableUnit {

    protected String name;

    NamedTask() {
    }

    public void setName(String name) {
        this.name = name;
    }
}
