-- Schema of the pl2 database (MariaDB, InnoDB, utf8mb4).
-- Drops and recreates every table, so the file can be reloaded.
-- Booleans are TINYINT(1) (the queries compare them with 0 and 1).

SET NAMES utf8mb4;

SET FOREIGN_KEY_CHECKS = 0;
DROP TABLE IF EXISTS demo_info;
DROP TABLE IF EXISTS user_log;
DROP TABLE IF EXISTS user_feedback;
DROP TABLE IF EXISTS resource_plan_map;
DROP TABLE IF EXISTS resource_strategy_option_map;
DROP TABLE IF EXISTS resource_file;
DROP TABLE IF EXISTS resource_prompt;
DROP TABLE IF EXISTS resource_link;
DROP TABLE IF EXISTS resource;
DROP TABLE IF EXISTS plan_institution_resource_map;
DROP TABLE IF EXISTS plan_advisor_resource_map;
DROP TABLE IF EXISTS plan_system_resource_map;
DROP TABLE IF EXISTS institution_resource_strategy_option_map;
DROP TABLE IF EXISTS institution_resource_attachment_map;
DROP TABLE IF EXISTS advisor_resource_strategy_option_map;
DROP TABLE IF EXISTS advisor_resource_attachment_map;
DROP TABLE IF EXISTS system_resource_strategy_option_map;
DROP TABLE IF EXISTS system_resource_attachment_map;
DROP TABLE IF EXISTS institution_resource;
DROP TABLE IF EXISTS advisor_resource;
DROP TABLE IF EXISTS system_resource;
DROP TABLE IF EXISTS resource_attachment;
DROP TABLE IF EXISTS strategy_option;
DROP TABLE IF EXISTS imagine_math_usage;
DROP TABLE IF EXISTS imagine_math_goal;
DROP TABLE IF EXISTS exact_path_usage;
DROP TABLE IF EXISTS exact_path_goal;
DROP TABLE IF EXISTS mathia_usage;
DROP TABLE IF EXISTS mathia_goal;
DROP TABLE IF EXISTS plan;
DROP TABLE IF EXISTS reflection;
DROP TABLE IF EXISTS interview_response;
DROP TABLE IF EXISTS session;
DROP TABLE IF EXISTS student_status;
DROP TABLE IF EXISTS student_edtech_map;
DROP TABLE IF EXISTS edtech;
DROP TABLE IF EXISTS institution_status_translation;
DROP TABLE IF EXISTS status_translation;
DROP TABLE IF EXISTS institution_settings;
DROP TABLE IF EXISTS advisor_settings;
DROP TABLE IF EXISTS advisor_student_map;
DROP TABLE IF EXISTS student;
DROP TABLE IF EXISTS admin;
DROP TABLE IF EXISTS user;
DROP TABLE IF EXISTS advisor;
DROP TABLE IF EXISTS institution;
SET FOREIGN_KEY_CHECKS = 1;

CREATE TABLE institution (
    institution_id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    zip VARCHAR(255),
    city VARCHAR(255),
    state VARCHAR(255),
    country VARCHAR(255),
    kickoff_jspf_name VARCHAR(255),
    PRIMARY KEY (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor (
    advisor_id BIGINT NOT NULL AUTO_INCREMENT,
    institution_id BIGINT,
    anon_id VARCHAR(255),
    salt VARCHAR(255) NOT NULL DEFAULT '',
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    role VARCHAR(255),
    inactive_flag TINYINT(1),
    external_link VARCHAR(255),
    PRIMARY KEY (advisor_id),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE user (
    user_id BIGINT NOT NULL AUTO_INCREMENT,
    advisor_id BIGINT,
    creation_time DATETIME,
    email VARCHAR(255),
    login_type VARCHAR(255),
    login_id VARCHAR(255),
    last_login DATETIME,
    salt VARCHAR(255),
    PRIMARY KEY (user_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE admin (
    admin_id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    institution_id BIGINT,
    institution_admin TINYINT(1),
    system_admin TINYINT(1),
    PRIMARY KEY (admin_id),
    FOREIGN KEY (user_id) REFERENCES user (user_id),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE student (
    student_id BIGINT NOT NULL AUTO_INCREMENT,
    institution_id BIGINT,
    anon_id VARCHAR(255),
    salt VARCHAR(255) NOT NULL DEFAULT '',
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    preferred_name VARCHAR(255),
    birth_date DATETIME,
    grade INT,
    ses VARCHAR(255),
    parents_education_level VARCHAR(255),
    zip VARCHAR(255),
    gender VARCHAR(255),
    race VARCHAR(255),
    inactive_flag TINYINT(1),
    PRIMARY KEY (student_id),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor_student_map (
    advisor_id BIGINT NOT NULL,
    student_id BIGINT NOT NULL,
    date_started DATETIME,
    meeting_frequency DOUBLE,
    is_secondary TINYINT(1),
    PRIMARY KEY (advisor_id, student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor_settings (
    advisor_settings_id BIGINT NOT NULL AUTO_INCREMENT,
    advisor_id BIGINT,
    default_goal_grade DOUBLE,
    default_goal_completion_date DATETIME,
    default_objective_time DOUBLE,
    default_objective_units VARCHAR(255),
    default_objective_prop_correct DOUBLE,
    default_objective_problems_completed INT,
    PRIMARY KEY (advisor_settings_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE institution_settings (
    institution_settings_id BIGINT NOT NULL AUTO_INCREMENT,
    institution_id BIGINT,
    default_goal_grade DOUBLE,
    default_goal_completion_date DATETIME,
    default_objective_time DOUBLE,
    default_objective_units VARCHAR(255),
    default_objective_prop_correct DOUBLE,
    default_objective_problems_completed INT,
    PRIMARY KEY (institution_settings_id),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE status_translation (
    advisor_id BIGINT NOT NULL,
    status VARCHAR(255) NOT NULL,
    translation VARCHAR(255),
    PRIMARY KEY (advisor_id, status),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE institution_status_translation (
    institution_id BIGINT NOT NULL,
    status VARCHAR(255) NOT NULL,
    translation VARCHAR(255),
    PRIMARY KEY (institution_id, status),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE edtech (
    edtech_id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    last_update DATETIME,
    PRIMARY KEY (edtech_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE student_edtech_map (
    student_id BIGINT NOT NULL,
    edtech_id BIGINT NOT NULL,
    PRIMARY KEY (student_id, edtech_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (edtech_id) REFERENCES edtech (edtech_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE student_status (
    student_status_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    status VARCHAR(255),
    date_created DATETIME,
    time_frame_start DATETIME,
    time_frame_end DATETIME,
    PRIMARY KEY (student_status_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE session (
    session_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    student_status_id BIGINT,
    session_date DATETIME,
    last_updated DATETIME,
    PRIMARY KEY (session_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (student_status_id) REFERENCES student_status (student_status_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE interview_response (
    interview_response_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    session_id BIGINT,
    date_created DATETIME,
    question_id VARCHAR(255),
    question_text TEXT,
    answer_id VARCHAR(255),
    answer_text TEXT,
    is_kickoff TINYINT(1),
    PRIMARY KEY (interview_response_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (session_id) REFERENCES session (session_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE reflection (
    reflection_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    session_id BIGINT,
    reflection_text TEXT,
    is_background TINYINT(1),
    date_created DATETIME,
    PRIMARY KEY (reflection_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (session_id) REFERENCES session (session_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan (
    plan_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    session_id BIGINT,
    date_created DATETIME,
    title VARCHAR(255),
    PRIMARY KEY (plan_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (session_id) REFERENCES session (session_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE mathia_goal (
    mathia_goal_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    date_set DATETIME,
    goal_grade DOUBLE,
    goal_completion_date DATETIME,
    objective_units VARCHAR(255),
    objective_time DOUBLE,
    objective_prop_correct DOUBLE,
    objective_problems_completed INT,
    PRIMARY KEY (mathia_goal_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE mathia_usage (
    mathia_usage_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    date_created DATETIME,
    minutes_used DOUBLE,
    prop_correct_steps DOUBLE,
    hints INT,
    problems_completed INT,
    total_steps INT,
    time_frame_start DATETIME,
    time_frame_end DATETIME,
    PRIMARY KEY (mathia_usage_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exact_path_goal (
    exact_path_goal_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    date_set DATETIME,
    goal_grade DOUBLE,
    goal_completion_date DATETIME,
    objective_units VARCHAR(255),
    objective_time DOUBLE,
    objective_pct_mastery DOUBLE,
    objective_activities_completed INT,
    PRIMARY KEY (exact_path_goal_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE exact_path_usage (
    exact_path_usage_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    date_created DATETIME,
    time_frame_start DATETIME,
    time_frame_end DATETIME,
    minutes_used DOUBLE,
    activities_completed INT,
    skills_assessed INT,
    skills_mastered INT,
    PRIMARY KEY (exact_path_usage_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE imagine_math_goal (
    imagine_math_goal_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    advisor_id BIGINT,
    date_set DATETIME,
    goal_grade DOUBLE,
    goal_completion_date DATETIME,
    objective_time DOUBLE,
    objective_units VARCHAR(255),
    objective_pct_accuracy DOUBLE,
    objective_lessons_attempted INT,
    PRIMARY KEY (imagine_math_goal_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE imagine_math_usage (
    imagine_math_usage_id BIGINT NOT NULL AUTO_INCREMENT,
    student_id BIGINT,
    date_created DATETIME,
    lessons_attempted INT,
    total_lessons_passed INT,
    math_helps INT,
    minutes_used DOUBLE,
    time_frame_start DATETIME,
    time_frame_end DATETIME,
    PRIMARY KEY (imagine_math_usage_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE strategy_option (
    strategy_option_id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    PRIMARY KEY (strategy_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_attachment (
    resource_attachment_id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (resource_attachment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE system_resource (
    system_resource_id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (system_resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor_resource (
    advisor_resource_id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (advisor_resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE institution_resource (
    institution_resource_id BIGINT NOT NULL AUTO_INCREMENT,
    institution_id BIGINT,
    subject VARCHAR(255),
    text TEXT,
    summary TEXT,
    PRIMARY KEY (institution_resource_id),
    FOREIGN KEY (institution_id) REFERENCES institution (institution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE system_resource_attachment_map (
    system_resource_id BIGINT NOT NULL,
    resource_attachment_id BIGINT NOT NULL,
    PRIMARY KEY (system_resource_id, resource_attachment_id),
    FOREIGN KEY (system_resource_id) REFERENCES system_resource (system_resource_id),
    FOREIGN KEY (resource_attachment_id) REFERENCES resource_attachment (resource_attachment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE system_resource_strategy_option_map (
    system_resource_id BIGINT NOT NULL,
    strategy_option_id BIGINT NOT NULL,
    PRIMARY KEY (system_resource_id, strategy_option_id),
    FOREIGN KEY (system_resource_id) REFERENCES system_resource (system_resource_id),
    FOREIGN KEY (strategy_option_id) REFERENCES strategy_option (strategy_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor_resource_attachment_map (
    advisor_resource_id BIGINT NOT NULL,
    resource_attachment_id BIGINT NOT NULL,
    PRIMARY KEY (advisor_resource_id, resource_attachment_id),
    FOREIGN KEY (advisor_resource_id) REFERENCES advisor_resource (advisor_resource_id),
    FOREIGN KEY (resource_attachment_id) REFERENCES resource_attachment (resource_attachment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE advisor_resource_strategy_option_map (
    advisor_resource_id BIGINT NOT NULL,
    strategy_option_id BIGINT NOT NULL,
    PRIMARY KEY (advisor_resource_id, strategy_option_id),
    FOREIGN KEY (advisor_resource_id) REFERENCES advisor_resource (advisor_resource_id),
    FOREIGN KEY (strategy_option_id) REFERENCES strategy_option (strategy_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE institution_resource_attachment_map (
    institution_resource_id BIGINT NOT NULL,
    resource_attachment_id BIGINT NOT NULL,
    PRIMARY KEY (institution_resource_id, resource_attachment_id),
    FOREIGN KEY (institution_resource_id) REFERENCES institution_resource (institution_resource_id),
    FOREIGN KEY (resource_attachment_id) REFERENCES resource_attachment (resource_attachment_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE institution_resource_strategy_option_map (
    institution_resource_id BIGINT NOT NULL,
    strategy_option_id BIGINT NOT NULL,
    PRIMARY KEY (institution_resource_id, strategy_option_id),
    FOREIGN KEY (institution_resource_id) REFERENCES institution_resource (institution_resource_id),
    FOREIGN KEY (strategy_option_id) REFERENCES strategy_option (strategy_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_system_resource_map (
    plan_id BIGINT NOT NULL,
    system_resource_id BIGINT NOT NULL,
    PRIMARY KEY (plan_id, system_resource_id),
    FOREIGN KEY (plan_id) REFERENCES plan (plan_id),
    FOREIGN KEY (system_resource_id) REFERENCES system_resource (system_resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_advisor_resource_map (
    plan_id BIGINT NOT NULL,
    advisor_resource_id BIGINT NOT NULL,
    PRIMARY KEY (plan_id, advisor_resource_id),
    FOREIGN KEY (plan_id) REFERENCES plan (plan_id),
    FOREIGN KEY (advisor_resource_id) REFERENCES advisor_resource (advisor_resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_institution_resource_map (
    plan_id BIGINT NOT NULL,
    institution_resource_id BIGINT NOT NULL,
    PRIMARY KEY (plan_id, institution_resource_id),
    FOREIGN KEY (plan_id) REFERENCES plan (plan_id),
    FOREIGN KEY (institution_resource_id) REFERENCES institution_resource (institution_resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource (
    resource_id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    description TEXT,
    instructions TEXT,
    testimonial TEXT,
    system_availability TINYINT(1),
    created_by_institution BIGINT,
    created_by_advisor BIGINT,
    created_by_system BIGINT,
    use_on_your_own TINYINT(1),
    use_with_student TINYINT(1),
    PRIMARY KEY (resource_id),
    FOREIGN KEY (created_by_institution) REFERENCES institution (institution_id),
    FOREIGN KEY (created_by_advisor) REFERENCES advisor (advisor_id),
    FOREIGN KEY (created_by_system) REFERENCES user (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_link (
    resource_link_id BIGINT NOT NULL AUTO_INCREMENT,
    url TEXT,
    resource_id BIGINT,
    type VARCHAR(255),
    PRIMARY KEY (resource_link_id),
    FOREIGN KEY (resource_id) REFERENCES resource (resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_prompt (
    resource_prompt_id BIGINT NOT NULL AUTO_INCREMENT,
    resource_id BIGINT,
    prompt_text TEXT,
    priority INT,
    PRIMARY KEY (resource_prompt_id),
    FOREIGN KEY (resource_id) REFERENCES resource (resource_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_file (
    resource_file_id BIGINT NOT NULL AUTO_INCREMENT,
    resource_id BIGINT,
    owner BIGINT,
    PRIMARY KEY (resource_file_id),
    FOREIGN KEY (resource_id) REFERENCES resource (resource_id),
    FOREIGN KEY (owner) REFERENCES user (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_strategy_option_map (
    resource_id BIGINT NOT NULL,
    strategy_option_id BIGINT NOT NULL,
    PRIMARY KEY (resource_id, strategy_option_id),
    FOREIGN KEY (resource_id) REFERENCES resource (resource_id),
    FOREIGN KEY (strategy_option_id) REFERENCES strategy_option (strategy_option_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_plan_map (
    resource_id BIGINT NOT NULL,
    plan_id BIGINT NOT NULL,
    PRIMARY KEY (resource_id, plan_id),
    FOREIGN KEY (resource_id) REFERENCES resource (resource_id),
    FOREIGN KEY (plan_id) REFERENCES plan (plan_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE user_feedback (
    user_feedback_id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    feedback TEXT,
    date_created DATETIME,
    PRIMARY KEY (user_feedback_id),
    FOREIGN KEY (user_id) REFERENCES user (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE user_log (
    user_log_id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT NOT NULL,
    advisor_id BIGINT,
    student_id BIGINT,
    time DATETIME,
    action VARCHAR(255) NOT NULL,
    info TEXT,
    PRIMARY KEY (user_log_id),
    FOREIGN KEY (user_id) REFERENCES user (user_id),
    FOREIGN KEY (advisor_id) REFERENCES advisor (advisor_id),
    FOREIGN KEY (student_id) REFERENCES student (student_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE demo_info (
    demo_info_id INT NOT NULL,
    current_demo_date DATETIME,
    PRIMARY KEY (demo_info_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Demo data

-- reset_demo() restores the demo data set; the file ends by calling it.
DROP PROCEDURE IF EXISTS reset_demo;

DELIMITER //
CREATE PROCEDURE reset_demo()
BEGIN
    -- On any error, turn foreign key checks back on before passing the error up.
    DECLARE EXIT HANDLER FOR SQLEXCEPTION
    BEGIN
        SET FOREIGN_KEY_CHECKS = 1;
        RESIGNAL;
    END;

    -- The demo database holds the demo data set only, so every row of every table goes.
    SET FOREIGN_KEY_CHECKS = 0;
    DELETE FROM demo_info;
    DELETE FROM user_log;
    DELETE FROM user_feedback;
    DELETE FROM resource_plan_map;
    DELETE FROM resource_strategy_option_map;
    DELETE FROM resource_file;
    DELETE FROM resource_prompt;
    DELETE FROM resource_link;
    DELETE FROM resource;
    DELETE FROM plan_institution_resource_map;
    DELETE FROM plan_advisor_resource_map;
    DELETE FROM plan_system_resource_map;
    DELETE FROM institution_resource_strategy_option_map;
    DELETE FROM institution_resource_attachment_map;
    DELETE FROM advisor_resource_strategy_option_map;
    DELETE FROM advisor_resource_attachment_map;
    DELETE FROM system_resource_strategy_option_map;
    DELETE FROM system_resource_attachment_map;
    DELETE FROM institution_resource;
    DELETE FROM advisor_resource;
    DELETE FROM system_resource;
    DELETE FROM resource_attachment;
    DELETE FROM strategy_option;
    DELETE FROM imagine_math_usage;
    DELETE FROM imagine_math_goal;
    DELETE FROM exact_path_usage;
    DELETE FROM exact_path_goal;
    DELETE FROM mathia_usage;
    DELETE FROM mathia_goal;
    DELETE FROM plan;
    DELETE FROM reflection;
    DELETE FROM interview_response;
    DELETE FROM session;
    DELETE FROM student_status;
    DELETE FROM student_edtech_map;
    DELETE FROM edtech;
    DELETE FROM institution_status_translation;
    DELETE FROM status_translation;
    DELETE FROM institution_settings;
    DELETE FROM advisor_settings;
    DELETE FROM advisor_student_map;
    DELETE FROM student;
    DELETE FROM admin;
    DELETE FROM user;
    DELETE FROM advisor;
    DELETE FROM institution;
    SET FOREIGN_KEY_CHECKS = 1;

    -- Institutions; their sign-in passwords are demo2024 and other123.
    INSERT INTO institution (institution_id, name, zip, city, state, country, kickoff_jspf_name) VALUES
        (1, 'Demo Institution', '15213', 'Pittsburgh', 'PA', 'USA', NULL),
        (2, 'Other School', '16501', 'Erie', 'PA', 'USA', NULL);

    -- Advisors: Alice Adams, Bob Brown, Carol Cruz (names encrypted with institution password + salt).
    INSERT INTO advisor (advisor_id, institution_id, anon_id, salt, first_name, last_name, role, inactive_flag, external_link) VALUES
        (1, 1, 'adv-alice', 'YWxpY2VzYWx0MQ==', 'DKegT49ey0C4GTM6elBRbw==', 'Y4t0ETAIWBDU0w6wJkoUqA==', 'Mentor', 0, 'https://meet.example/alice'),
        (2, 1, 'adv-bob', 'Ym9ic2FsdDAwMg==', 'WXVRBE/8sMY5Bjb6/+aRvg==', 'dJ+8pd7vFF5ZWLO1xZUiFw==', 'Mentor', 0, NULL),
        (3, 2, 'adv-carol', 'Y2Fyb2xzYWx0Mw==', 'J+ZYxyjCiCDn+oE+dTcqvg==', 'yW/rBeUybaTzZZV8V+V31A==', 'Mentor', 0, NULL);

    -- Users: one Google login per advisor.
    INSERT INTO user (user_id, advisor_id, creation_time, email, login_type, login_id, last_login, salt) VALUES
        (1, 1, '2024-01-08 09:00:00', 'alice@demo.example', 'Google', 'alice@demo.example', NULL, NULL),
        (2, 2, '2024-01-08 09:00:00', 'bob@demo.example', 'Google', 'bob@demo.example', NULL, NULL),
        (3, 3, '2024-01-08 09:00:00', 'carol@other.example', 'Google', 'carol@other.example', NULL, NULL);

    -- Admins: Alice administers Demo Institution, Bob is the system admin.
    INSERT INTO admin (admin_id, user_id, institution_id, institution_admin, system_admin) VALUES
        (1, 1, 1, 1, 0),
        (2, 2, 1, 0, 1);

    -- Ed techs.
    INSERT INTO edtech (edtech_id, name, last_update) VALUES
        (1, 'MATHia', '2024-01-01 00:00:00'),
        (2, 'Exact Path', '2024-01-01 00:00:00'),
        (3, 'Imagine Math', '2024-01-01 00:00:00');

    -- Students: Maya Lopez, Jamal Carter, Lin Chen (preferred Lina), Sam Rivera, Noah Kim, Eva Novak.
    INSERT INTO student (student_id, institution_id, anon_id, salt, first_name, last_name, preferred_name, birth_date, grade, ses, parents_education_level, zip, gender, race, inactive_flag) VALUES
        (1, 1, 'stu-maya', 'bWF5YXNhbHQwMQ==', '96JVxLR14Nc3m78+ZYye+w==', 'bQubsxC5ratZot0r9vl5og==', NULL, '2011-05-14 00:00:00', 7, 'middle', 'college', '15213', 'F', 'Hispanic', 0),
        (2, 1, 'stu-jamal', 'amFtYWxzYWx0Mg==', 'GMPIJasxCzY3X5RkiVN86A==', 'BuxzpFgoLHnyUh8XCAkbSw==', NULL, '2012-09-02 00:00:00', 6, 'low', 'high school', '15206', 'M', 'Black', 0),
        (3, 1, 'stu-lin', 'bGluc2FsdDAwMw==', 'YiiEXGKTm46JQ4yH1OPrWQ==', 'jUQqTDvsypBW0M3UvnIzkw==', 'E+jPgsR3i1rHv0Rv46jdWQ==', '2010-11-23 00:00:00', 8, 'high', 'graduate', '15217', 'F', 'Asian', 0),
        (4, 1, 'stu-sam', 'c2Ftc2FsdDAwNA==', 'eJKjTaOVUje8O8fKIPqZjg==', 'W0SyTlU/rDtxHmYMqvDfJQ==', NULL, '2011-02-08 00:00:00', 7, 'middle', 'some college', '15213', 'M', 'Hispanic', 0),
        (5, 1, 'stu-noah', 'bm9haHNhbHQwNQ==', 'c/RfzmLT8kZeL78Fz6WROA==', 'ZpMXqNk2WBCZamosrqxcdQ==', NULL, '2012-07-19 00:00:00', 6, NULL, NULL, '15232', 'M', NULL, 0),
        (6, 2, 'stu-eva', 'ZXZhc2FsdDAwNg==', 'VtuorzngLeoxWGpBTqmzrg==', 'IUGjnNhoMkFB+sz1Rk/Dow==', NULL, '2011-08-30 00:00:00', 7, 'middle', 'college', '16501', 'F', 'White', 0);

    -- Student ed techs.
    INSERT INTO student_edtech_map (student_id, edtech_id) VALUES
        (1, 1), (2, 2), (3, 3), (4, 1), (5, 1), (6, 1);

    -- Advisor-student pairs; Bob is Maya's secondary advisor, Noah has no advisor.
    INSERT INTO advisor_student_map (advisor_id, student_id, date_started, meeting_frequency, is_secondary) VALUES
        (1, 1, '2024-01-15 00:00:00', 1.0, 0),
        (1, 2, '2024-01-15 00:00:00', 1.0, 0),
        (2, 1, '2024-01-15 00:00:00', 1.0, 1),
        (2, 3, '2024-01-15 00:00:00', 1.0, 0),
        (2, 4, '2024-01-15 00:00:00', 1.0, 0),
        (3, 6, '2024-01-15 00:00:00', 1.0, 0);

    -- Weekly usage of MATHia: Maya 1-6 (W1-W6), Sam 7-12 (W1-W6), Noah 13-16 (W3-W6), Eva 17-20 (W1-W4).
    INSERT INTO mathia_usage (mathia_usage_id, student_id, date_created, minutes_used, prop_correct_steps, hints, problems_completed, total_steps, time_frame_start, time_frame_end) VALUES
        (1, 1, '2024-02-19 08:00:00', 20, 0.62, 7, 3, 28, '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (2, 1, '2024-02-26 08:00:00', 32, 0.71, 5, 4, 35, '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (3, 1, '2024-03-04 08:00:00', 35, 0.74, 4, 5, 38, '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (4, 1, '2024-03-11 08:00:00', 45, 0.8, 3, 6, 40, '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (5, 1, '2024-03-18 08:00:00', 18, 0.66, 6, 2, 20, '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (6, 1, '2024-03-25 08:00:00', 41, 0.77, 4, 5, 37, '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (7, 4, '2024-02-19 08:00:00', 0, 0, 0, 0, 0, '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (8, 4, '2024-02-26 08:00:00', 14, 0.55, 8, 2, 18, '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (9, 4, '2024-03-04 08:00:00', 30, 0.7, 5, 4, 33, '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (10, 4, '2024-03-11 08:00:00', 33, 0.72, 4, 4, 36, '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (11, 4, '2024-03-18 08:00:00', 48, 0.83, 2, 7, 50, '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (12, 4, '2024-03-25 08:00:00', 31, 0.71, 5, 4, 34, '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (13, 5, '2024-03-04 08:00:00', 12, 0.5, 9, 1, 14, '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (14, 5, '2024-03-11 08:00:00', 25, 0.68, 6, 3, 26, '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (15, 5, '2024-03-18 08:00:00', 0, 0, 0, 0, 0, '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (16, 5, '2024-03-25 08:00:00', 10, 0.6, 4, 1, 12, '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (17, 6, '2024-02-19 08:00:00', 27, 0.64, 5, 3, 30, '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (18, 6, '2024-02-26 08:00:00', 35, 0.78, 2, 5, 42, '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (19, 6, '2024-03-04 08:00:00', 16, 0.58, 7, 2, 19, '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (20, 6, '2024-03-11 08:00:00', 26, 0.65, 4, 3, 29, '2024-03-04 00:00:00', '2024-03-10 23:59:59');

    -- Weekly usage of Exact Path: Jamal 1-6 (W1-W6).
    INSERT INTO exact_path_usage (exact_path_usage_id, student_id, date_created, time_frame_start, time_frame_end, minutes_used, activities_completed, skills_assessed, skills_mastered) VALUES
        (1, 2, '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59', 28, 4, 6, 4),
        (2, 2, '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59', 38, 7, 8, 6),
        (3, 2, '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59', 31, 5, 6, 4),
        (4, 2, '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59', 15, 2, 4, 2),
        (5, 2, '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59', 0, 0, 0, 0),
        (6, 2, '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59', 30, 5, 7, 5);

    -- Weekly usage of Imagine Math: Lin 1-6 (W1-W6).
    INSERT INTO imagine_math_usage (imagine_math_usage_id, student_id, date_created, lessons_attempted, total_lessons_passed, math_helps, minutes_used, time_frame_start, time_frame_end) VALUES
        (1, 3, '2024-02-19 08:00:00', 4, 4, 1, 40, '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (2, 3, '2024-02-26 08:00:00', 3, 2, 2, 36, '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (3, 3, '2024-03-04 08:00:00', 2, 1, 3, 22, '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (4, 3, '2024-03-11 08:00:00', 0, 0, 0, 0, '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (5, 3, '2024-03-18 08:00:00', 1, 1, 2, 15, '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (6, 3, '2024-03-25 08:00:00', 3, 3, 1, 35, '2024-03-18 00:00:00', '2024-03-24 23:59:59');

    -- Weekly statuses, one per usage row: Maya 1-6, Jamal 7-12, Lin 13-18, Sam 19-24, Noah 25-28, Eva 29-32; 33 is Sam's kickoff.
    INSERT INTO student_status (student_status_id, student_id, status, date_created, time_frame_start, time_frame_end) VALUES
        (1, 1, 'Ramp it up', '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (2, 1, 'Keep it up', '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (3, 1, 'Keep it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (4, 1, 'Wow', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (5, 1, 'Ramp it up', '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (6, 1, 'Keep it up', '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (7, 2, 'Keep it up', '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (8, 2, 'Wow', '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (9, 2, 'Keep it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (10, 2, 'Ramp it up', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (11, 2, 'Missed you', '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (12, 2, 'Keep it up', '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (13, 3, 'Wow', '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (14, 3, 'Keep it up', '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (15, 3, 'Ramp it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (16, 3, 'Missed you', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (17, 3, 'Ramp it up', '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (18, 3, 'Keep it up', '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (19, 4, 'Missed you', '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (20, 4, 'Ramp it up', '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (21, 4, 'Keep it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (22, 4, 'Keep it up', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (23, 4, 'Wow', '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (24, 4, 'Keep it up', '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (25, 5, 'Ramp it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (26, 5, 'Keep it up', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (27, 5, 'Missed you', '2024-03-18 08:00:00', '2024-03-11 00:00:00', '2024-03-17 23:59:59'),
        (28, 5, 'Ramp it up', '2024-03-25 08:00:00', '2024-03-18 00:00:00', '2024-03-24 23:59:59'),
        (29, 6, 'Keep it up', '2024-02-19 08:00:00', '2024-02-12 00:00:00', '2024-02-18 23:59:59'),
        (30, 6, 'Wow', '2024-02-26 08:00:00', '2024-02-19 00:00:00', '2024-02-25 23:59:59'),
        (31, 6, 'Ramp it up', '2024-03-04 08:00:00', '2024-02-26 00:00:00', '2024-03-03 23:59:59'),
        (32, 6, 'Keep it up', '2024-03-11 08:00:00', '2024-03-04 00:00:00', '2024-03-10 23:59:59'),
        (33, 4, 'Kickoff Conversation Completed', '2024-02-05 10:00:00', NULL, NULL);

    -- MATHia goals; goal 2 is Maya's most recent as of the start date, Noah has none.
    INSERT INTO mathia_goal (mathia_goal_id, student_id, advisor_id, date_set, goal_grade, goal_completion_date, objective_units, objective_time, objective_prop_correct, objective_problems_completed) VALUES
        (1, 1, 1, '2024-02-05 10:00:00', 7.5, '2024-06-01 00:00:00', 'per_week', 30, 0.7, 4),
        (2, 1, 1, '2024-03-04 10:00:00', 8.0, '2024-06-01 00:00:00', 'per_week', 40, 0.75, 5),
        (3, 4, 2, '2024-02-05 10:00:00', 7.0, '2024-06-01 00:00:00', 'per_week', 30, 0.7, 4),
        (4, 6, 3, '2024-02-05 10:00:00', 7.0, '2024-06-01 00:00:00', 'per_week', 25, 0.6, 3);

    -- Exact Path goals.
    INSERT INTO exact_path_goal (exact_path_goal_id, student_id, advisor_id, date_set, goal_grade, goal_completion_date, objective_units, objective_time, objective_pct_mastery, objective_activities_completed) VALUES
        (1, 2, 1, '2024-02-05 10:00:00', 6.5, '2024-06-01 00:00:00', 'per_week', 30, 0.6, 5);

    -- Imagine Math goals.
    INSERT INTO imagine_math_goal (imagine_math_goal_id, student_id, advisor_id, date_set, goal_grade, goal_completion_date, objective_time, objective_units, objective_pct_accuracy, objective_lessons_attempted) VALUES
        (1, 3, 2, '2024-02-05 10:00:00', 8.5, '2024-06-01 00:00:00', 35, 'per_week', 0.7, 3);

    -- Strategy options.
    INSERT INTO strategy_option (strategy_option_id, name) VALUES
        (1, 'Building Relationships'),
        (2, 'Supporting Effort'),
        (3, 'Managing Emotions'),
        (4, 'Maintaining Effort'),
        (5, 'Building Student Understanding'),
        (6, 'Building Mentor Understanding'),
        (7, 'Supporting Literacy'),
        (8, 'Navigating Technology'),
        (9, 'Regulating Learning');

    -- Sessions; each points at the student's status of the week before it.
    INSERT INTO session (session_id, student_id, advisor_id, student_status_id, session_date, last_updated) VALUES
        (1, 1, 1, 2, '2024-02-27 15:00:00', '2024-02-27 15:00:00'),
        (2, 1, 1, 3, '2024-03-05 15:00:00', '2024-03-05 15:00:00'),
        (3, 2, 1, 9, '2024-03-05 16:00:00', '2024-03-05 16:00:00'),
        (4, 3, 2, 15, '2024-03-06 14:00:00', '2024-03-06 14:00:00'),
        (5, 6, 3, 31, '2024-03-06 14:00:00', '2024-03-06 14:00:00');

    -- Plans, one per session.
    INSERT INTO plan (plan_id, student_id, advisor_id, session_id, date_created, title) VALUES
        (1, 1, 1, 1, '2024-02-27 15:00:00', 'Practice 30 minutes on two days this week.'),
        (2, 1, 1, 2, '2024-03-05 15:00:00', 'Finish five problems using fewer hints.'),
        (3, 2, 1, 3, '2024-03-05 16:00:00', 'Complete five activities before Friday.'),
        (4, 3, 2, 4, '2024-03-06 14:00:00', 'Attempt three lessons and ask for help when stuck.'),
        (5, 6, 3, 5, '2024-03-06 14:00:00', 'Practice 25 minutes on Monday and Wednesday.');

    -- Resources: 1-2 for everyone, 3 and 6 from institutions, 4, 5 and 7 from advisors.
    INSERT INTO resource (resource_id, name, description, instructions, testimonial, system_availability, created_by_institution, created_by_advisor, created_by_system, use_on_your_own, use_with_student) VALUES
        (1, 'Growth mindset video', 'A short video on how the brain grows with practice.', 'Watch it together, then talk about a time practice helped.', 'Students liked the examples.', 1, NULL, NULL, NULL, 0, 1),
        (2, 'Weekly goal worksheet', 'A one-page sheet to plan practice days and minutes.', 'Fill it in with the student at the end of the session.', 'Makes the plan concrete.', 1, NULL, NULL, NULL, 1, 1),
        (3, 'Tutoring hours at Demo Institution', 'Free math tutoring in the library after school.', 'Share the schedule and help the student pick a day.', 'Several students go every week.', 0, 1, NULL, NULL, 1, 0),
        (4, 'Fraction cards', 'Printable cards to compare and order fractions.', 'Play a quick round before opening the software.', 'A fun warm-up.', 0, NULL, 1, NULL, 0, 1),
        (5, 'Check-in questions', 'Questions to open a session on a positive note.', 'Pick two questions at the start of the session.', 'Helps students open up.', 0, NULL, 2, NULL, 1, 1),
        (6, 'Homework club', 'A quiet room with snacks for homework after school.', 'Invite students who feel stressed about practice.', 'Calmer students, more practice.', 0, 2, NULL, NULL, 1, 0),
        (7, 'Timer trick', 'Use a phone timer for focused 10-minute practice blocks.', 'Set the timer together and try one block.', 'Easy to start.', 0, NULL, 3, NULL, 0, 1);

    -- Resource strategies.
    INSERT INTO resource_strategy_option_map (resource_id, strategy_option_id) VALUES
        (1, 1), (1, 2), (2, 4), (2, 9), (3, 5), (4, 5), (4, 7), (5, 1), (6, 3), (7, 8);

    -- Resource links.
    INSERT INTO resource_link (resource_link_id, url, resource_id, type) VALUES
        (1, 'https://resources.example/1', 1, 'video'),
        (2, 'https://resources.example/2', 2, 'document'),
        (3, 'https://resources.example/3', 3, 'website'),
        (4, 'https://resources.example/4', 4, 'image');

    -- Resource prompts.
    INSERT INTO resource_prompt (resource_prompt_id, resource_id, prompt_text, priority) VALUES
        (1, 1, 'What surprised you in the video?', 1),
        (2, 1, 'When did practice help you get better at something?', 2),
        (3, 2, 'How many minutes will you practice this week?', 1),
        (4, 2, 'Which days work best for practice?', 2);

    -- Resources used in plans.
    INSERT INTO resource_plan_map (resource_id, plan_id) VALUES
        (1, 1), (1, 2), (4, 2), (2, 3), (5, 4);

    -- Reflections: 1-5 one per session, 6-7 background notes.
    INSERT INTO reflection (reflection_id, student_id, advisor_id, session_id, reflection_text, is_background, date_created) VALUES
        (1, 1, 1, 1, 'Maya was quiet at first but warmed up after the video.', 0, '2024-02-27 16:00:00'),
        (2, 1, 1, 2, 'Maya met her practice goal this week and was proud of it. She still leans on hints for word problems, so we planned to try each step before asking for a hint.', 0, '2024-03-05 16:00:00'),
        (3, 2, 1, 3, 'Jamal likes the activities but forgets to log in on busy days.', 0, '2024-03-05 17:00:00'),
        (4, 3, 2, 4, 'Lin prefers to be called Lina and wants harder lessons.', 0, '2024-03-06 15:00:00'),
        (5, 6, 3, 5, 'Eva had a strong week and set her own plan.', 0, '2024-03-06 15:00:00'),
        (6, 1, 1, NULL, 'Maya plays soccer after school on Mondays and Wednesdays.', 1, '2024-01-20 10:00:00'),
        (7, 2, 1, NULL, 'Jamal helps look after his younger brother in the evenings.', 1, '2024-01-20 11:00:00');

    -- Interview responses: Maya's kickoff answers, then her answers in session 2.
    INSERT INTO interview_response (interview_response_id, student_id, advisor_id, session_id, date_created, question_id, question_text, answer_id, answer_text, is_kickoff) VALUES
        (1, 1, 1, NULL, '2024-01-20 10:00:00', 'kickoff_q1', 'What do you enjoy about math?', 'a1', 'Puzzles', 1),
        (2, 1, 1, NULL, '2024-01-20 10:00:00', 'kickoff_q2', 'What makes practice hard?', 'a2', 'Finding time after school', 1),
        (3, 1, 1, 2, '2024-03-05 15:30:00', 'session_q1', 'How did practice go this week?', 'a3', 'Better than last week', 0),
        (4, 1, 1, 2, '2024-03-05 15:30:00', 'session_q2', 'What will you try next?', 'a4', 'Practice on Tuesday and Thursday', 0);

    -- Advisor settings.
    INSERT INTO advisor_settings (advisor_settings_id, advisor_id, default_goal_grade, default_goal_completion_date, default_objective_time, default_objective_units, default_objective_prop_correct, default_objective_problems_completed) VALUES
        (1, 1, 7.0, '2024-06-01 00:00:00', 30, 'per_week', 0.7, 5);

    -- Institution settings.
    INSERT INTO institution_settings (institution_settings_id, institution_id, default_goal_grade, default_goal_completion_date, default_objective_time, default_objective_units, default_objective_prop_correct, default_objective_problems_completed) VALUES
        (1, 1, 6.5, '2024-06-15 00:00:00', 25, 'per_week', 0.65, 4);

    -- Advisor status translations.
    INSERT INTO status_translation (advisor_id, status, translation) VALUES
        (2, 'Missed you', 'We missed you');

    -- Institution status translations.
    INSERT INTO institution_status_translation (institution_id, status, translation) VALUES
        (1, 'Ramp it up', 'Time to ramp it up');

    -- Demo clock: the demo starts on Monday 2024-03-11 at 09:00.
    INSERT INTO demo_info (demo_info_id, current_demo_date) VALUES
        (1, '2024-03-11 09:00:00');
END //
DELIMITER ;

CALL reset_demo();
