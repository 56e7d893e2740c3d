/*
 * Reads StudentStatusItem records for a student: by id, all of them, every status of one student,
 * or a single status picked by date. The two date-based finders differ in direction.
 * findStudentMostRecentStatus returns the latest status created at or before a moment, and
 * findFirstStatusAfterDate returns the earliest created at or after one. Both treat a null date as
 * the current time and return null when nothing qualifies.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.StudentStatusDao;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.StudentStatusItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.Date;
import java.util.List;

public class StudentStatusDaoHibernate extends AbstractDaoHibernate implements StudentStatusDao {

    private static final String FIND_BY_STUDENT_HQL = "from StudentStatusItem student_status where student_id = ?";
    /**
     * Sorted newest first, though findStudentMostRecentStatus still checks every row and does not
     * rely on this order.
     */
    private static final String FIND_BY_STUDENT_ORDERED_HQL = "from StudentStatusItem student_status where student_id = ? order by date_created desc ";
    /**
     * The second placeholder is the cut-off date, and the comparison includes it, so a status
     * created exactly at that moment counts; ascending order puts the earliest qualifying status
     * first.
     */
    private static final String FIND_BY_DATE_HQL = "from StudentStatusItem student_status where student_id = ? and ? <= date_created order by date_created asc ";
    
    public StudentStatusItem get(Long id) {
        return (StudentStatusItem)get(StudentStatusItem.class, id);
    }
    
    public StudentStatusItem find(Long id) {
        return (StudentStatusItem)find(StudentStatusItem.class, id);
    }
    
    @SuppressWarnings("unchecked")
    public List<StudentStatusItem> findAll() {
        return (List<StudentStatusItem>)getHibernateTemplate().find(
                "from " + StudentStatusItem.class.getName());
    }

    @SuppressWarnings("unchecked")
    public List<StudentStatusItem> findByStudent(PL2StudentItem studentItem) {
        Object[] params = { studentItem };
        List<StudentStatusItem> itemList = 
            (List<StudentStatusItem>) getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }

    @SuppressWarnings("unchecked")
    public StudentStatusItem findStudentMostRecentStatus(PL2StudentItem student, Date now) {
        // A null moment means "now", so statuses dated in the future are skipped.
        if (now == null) { 
            now = new Date();
        }
        Object[] params = { student };
        List<StudentStatusItem> itemListOrdered = 
            (List<StudentStatusItem>) getHibernateTemplate().find(FIND_BY_STUDENT_ORDERED_HQL, params);
        // Keeps the latest status whose creation date is not after now. For example, with statuses
        // at 10:00, 09:00 and 08:00 and now at 09:30, 10:00 is skipped, 09:00 is taken, and 08:00
        // is not later, so 09:00 is returned. On a tie the first one seen stays, because only a
        // strictly later date replaces it.
        StudentStatusItem mostRecentStatus = null;
        if (itemListOrdered != null && itemListOrdered.size() > 0) {
            for (StudentStatusItem item : itemListOrdered) {
                if (item.getDateCreated().compareTo(now) <= 0) {
                    if (mostRecentStatus != null) {
                        if (mostRecentStatus.getDateCreated().compareTo(item.getDateCreated()) < 0) {
                            mostRecentStatus = item;
                        }
                    } else {
                        mostRecentStatus = item;
                    }
                }
            }
        }
        return mostRecentStatus;
    }

    @SuppressWarnings("unchecked")
    public StudentStatusItem findFirstStatusAfterDate(PL2StudentItem student, Date date) {
        if (date == null) {
            date = new Date();
        }
        // The order here must match the query: the student fills the first placeholder and the
        // date the second.
        Object[] params = { student, date };
        List<StudentStatusItem> itemListOrdered = 
            (List<StudentStatusItem>) getHibernateTemplate().find(FIND_BY_DATE_HQL, params);
        StudentStatusItem firstStatus = null;
        if (itemListOrdered != null && !itemListOrdered.isEmpty()) {
            // Because the query sorts ascending, the head of the list is the earliest status at or
            // after the date; an empty list leaves the result null.
            firstStatus = itemListOrdered.get(0);
        }
        return firstStatus;
    }
}
