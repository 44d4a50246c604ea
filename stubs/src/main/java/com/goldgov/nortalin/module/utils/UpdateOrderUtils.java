// Stand-in for the platform framework, which cannot be had: written from its callers in this project.
package com.goldgov.nortalin.module.utils;

import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;

import java.io.Serializable;

import org.springframework.util.StringUtils;

/**
 * Moves a node to another's place among that one's siblings.
 */
public class UpdateOrderUtils {

    public interface OrderExecutor<T> {

        T getObject(Serializable id);

        Integer getOrder(T obj);

        String getParentId(T obj);

        /**
         * Shifts by one the siblings under parentId whose order matches the condition.
         */
        void updateTarget(String parentId, Integer order, ConditionBuilder.ConditionType conditionType);

        void updateSource(String sourceId, Integer order);
    }

    /**
     * An empty target changes nothing; otherwise the target and the siblings after it move down
     * one place and the source takes the target's order.
     */
    public static <T> void updateOrder(String sourceId, String targetId, OrderExecutor<T> executor) {
        if (!StringUtils.hasText(targetId)) {
            return;
        }
        T target = executor.getObject(targetId);
        Integer order = executor.getOrder(target);
        executor.updateTarget(executor.getParentId(target), order, ConditionBuilder.ConditionType.GREATER_EQUALS);
        executor.updateSource(sourceId, order);
    }
}
