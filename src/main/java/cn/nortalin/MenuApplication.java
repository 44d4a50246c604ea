/*
 * Boots the Spring application, scanning for components under both the cn.nortalin and
 * com.goldgov.nortalin packages.
 */
package cn.nortalin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"cn.nortalin", "com.goldgov.nortalin"})
public class MenuApplication {

    public static void main(String[] args) {
        SpringApplication.run(MenuApplication.class, args);
    }
}
