// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.dao.id;

import java.io.Serializable;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class IdGenerator {

    public Serializable nextId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
