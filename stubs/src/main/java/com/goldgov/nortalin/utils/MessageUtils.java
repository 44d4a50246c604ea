// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * Looks a text up in the program's message sources; the key itself stands where none has it.
 */
@Component
public class MessageUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public static String getMessage(String key, String... args) {
        for (MessageSource messageSource : applicationContext.getBeansOfType(MessageSource.class).values()) {
            String message = messageSource.getMessage(key, args, null, LocaleContextHolder.getLocale());
            if (message != null) {
                return message;
            }
        }
        return key;
    }
}
