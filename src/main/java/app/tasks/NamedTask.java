package app.tasks;

import com.evdedex.infra.a_2;

public abstract class NamedTask implements a_2 {

    protected String name;

    NamedTask() {
    }

    public void setName(String name) {
        this.name = name;
    }
}
