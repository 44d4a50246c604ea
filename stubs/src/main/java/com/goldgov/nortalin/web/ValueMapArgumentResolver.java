// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.web;

import com.goldgov.nortalin.service.ValueMap;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Gives a controller parameter whose type is a ValueMap a new instance of that type holding every
 * request parameter: one value as a String, several as a String[].
 */
@Configuration
public class ValueMapArgumentResolver implements HandlerMethodArgumentResolver, WebMvcConfigurer {

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(this);
    }

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return ValueMap.class.isAssignableFrom(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, NativeWebRequest webRequest,
                                  WebDataBinderFactory binderFactory) {
        ValueMap valueMap = (ValueMap) BeanUtils.instantiateClass(parameter.getParameterType());
        webRequest.getParameterMap().forEach((name, values) -> valueMap.put(name, values.length == 1 ? values[0] : values));
        return valueMap;
    }
}
