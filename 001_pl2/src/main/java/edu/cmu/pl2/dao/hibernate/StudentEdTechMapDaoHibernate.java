/*
 * Reads the link records between PL2StudentItem and EdTechItem, each keyed by a composite
 * StudentEdTechMapId. Single links come from the inherited get and find helpers. The list methods
 * run HQL through the Hibernate template to return all links, the links of one ed tech, or the
 * links of one student, so callers can walk the pairing from either side.
 */
package edu.cmu.pl2.dao.hibernate;

import edu.cmu.pl2.dao.StudentEdTechMapDao;
import edu.cmu.pl2.item.EdTechItem;
import edu.cmu.pl2.item.PL2StudentItem;
import edu.cmu.pl2.item.StudentEdTechMapId;
import edu.cmu.pl2.item.StudentEdTechMapItem;
import edu.cmu.pslc.datashop.dao.hibernate.AbstractDaoHibernate;

import java.util.List;

public class StudentEdTechMapDaoHibernate extends AbstractDaoHibernate implements StudentEdTechMapDao {
    
    /**
     * Both lookup queries take one positional placeholder, which the finder fills with the item it
     * was given; a miss gives an empty list.
     */
    private static final String FIND_BY_ED_TECH_HQL = "from StudentEdTechMapItem map where edtech_id = ?";
    private static final String FIND_BY_STUDENT_HQL = "from StudentEdTechMapItem map where student_id = ?";

    public StudentEdTechMapItem get(StudentEdTechMapId id) {
        return (StudentEdTechMapItem)get(StudentEdTechMapItem.class, id);
    }
    
    public StudentEdTechMapItem find(StudentEdTechMapId id) {
        return (StudentEdTechMapItem)find(StudentEdTechMapItem.class, id);
    }

    @SuppressWarnings("unchecked")
    public List<StudentEdTechMapItem> findAll() {
        return (List<StudentEdTechMapItem>)getHibernateTemplate().find(
                "from " + StudentEdTechMapItem.class.getName());
    }

    @SuppressWarnings("unchecked")
    public List<StudentEdTechMapItem> findByEdTech(EdTechItem edTechItem) {
        Object[] params = { edTechItem };
        List<StudentEdTechMapItem> itemList = 
            (List<StudentEdTechMapItem>) getHibernateTemplate().find(FIND_BY_ED_TECH_HQL, params);
        return itemList;
    }

    @SuppressWarnings("unchecked")
    public List<StudentEdTechMapItem> findByStudent(PL2StudentItem studentItem) {
        // Binding the student as the only parameter limits the result to that student's links, in
        // whatever order the database returns them.
        Object[] params = { studentItem };
        List<StudentEdTechMapItem> itemList = 
            (List<StudentEdTechMapItem>) getHibernateTemplate().find(FIND_BY_STUDENT_HQL, params);
        return itemList;
    }
}
